package com.calmevel.zubajie.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.navigation.BottomNavigationView
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.message.activity.MessageListActivity
import com.calmevel.zubajie.page.user.activity.UserPunishActivity
import com.ddxf.c.zhzx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The message tab of a logged-in user: its types with unread badges, each type's list, and 全部已读. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : BackendTestBase() {

    /** The next started activity of [cls] (others the app started meanwhile are passed over). */
    private fun started(cls: Class<*>): Intent {
        // Each read of nextStartedActivity removes that intent from the queue, so activities of
        // other classes met on the way are consumed. The loop fails once the queue is empty.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: error("${cls.simpleName} was not started")
            if (next.component?.className == cls.name) return next
        }
    }

    /** Taps the type's row and answers the list page it opens, once it shows [shows]. */
    private fun openType(tab: View, type: String, shows: String): View {
        // Only views whose direct parent is the RecyclerView are taken as type rows, so texts
        // elsewhere on the tab are not tapped.
        allViews(tab).first { it.parent is RecyclerView && type in texts(it) }.performClick()
        val intent = started(MessageListActivity::class.java)
        // The list page is built from the intent the tap started, so it gets the extras of the
        // tapped type.
        val list = Robolectric.buildActivity(MessageListActivity::class.java, intent).setup().get().window.decorView
        waitFor(type) { shows in texts(list) }
        return list
    }

    @Test
    fun eachTypeListsItsMessagesAndReadAllClearsTheBadges() {
        login("13800000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).checkedItem(NavigationUtils.getId(R.string.navigation_id_message))
        val tab = main.window.decorView
        // Only shown badges count. Hidden badge views stay in the tree with their old text.
        fun badges(id: Int) = allViews(tab).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
        // The tab badge is waited for as well, so the counts below are read only after they have
        // arrived.
        waitFor("types") { "活动消息" in texts(tab) && badges(R.id.tvUnread).isNotEmpty() }
        assertEquals(listOf("1", "1"), badges(R.id.unRead))      // 系统通知 and 订单消息, each with its latest message
        assertEquals(listOf("2"), badges(R.id.tvUnread))         // the message tab's badge
        assertTrue("订单完成" in texts(tab) && "活动" in texts(tab))

        val system = texts(openType(tab, "系统通知", "欢迎使用租号"))
        // indexOf gives -1 when a text is absent. The range check needs both texts present and the
        // newer one above the older.
        assertTrue(system.toString(), system.indexOf("周末租号打折") in 0 until system.indexOf("欢迎使用租号"))   // newest first
        openType(tab, "订单消息", "您的订单已结束").findViewById<TextView>(R.id.tvRoute).run {
            assertEquals("查看处罚", text.toString())
            performClick()                                       // the message's button opens its route
        }
        // Fails unless the button tap started the punish page.
        started(UserPunishActivity::class.java)
        openType(tab, "活动消息", "当前还没有消息哦~")

        // single() also requires exactly one shown 全部已读.
        allViews(tab).filterIsInstance<TextView>().single { it.text.toString() == "全部已读" && it.isShown }.performClick()
        waitFor("badges cleared") { badges(R.id.unRead).isEmpty() && badges(R.id.tvUnread).isEmpty() }
    }
}
