package com.calmevel.zubajie

import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.activity.SplashActivity
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.ddxf.backend.BackendServer
import com.ddxf.c.zhzx.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start as Android runs it: MainApplication, SplashActivity, then MainActivity with its tabs, against the
 * backend stand-in. Prints each screen's view tree (class, id, visibility, text). This is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncherTest {

    /**
     * One server for the whole class; every test here shares its data.
     */
    companion object {
        private val server = BackendServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("zhzx.api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /** Runs the main looper and lets background requests land, until [done] or the time is up. */
        fun settle(millis: Long = 6000, done: () -> Boolean = { false }) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                // The looper runs before done() is checked, so done() sees the state after each
                // step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(50)
            }
        }

        fun allViews(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun printTree(title: String, view: View, depth: Int = 0) {
            if (depth == 0) println("==== $title ====")
            // The id's entry name when it has one, else its hex value; views without an id show
            // none.
            val id = if (view.id != View.NO_ID) try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Resources.NotFoundException) {
                "#" + Integer.toHexString(view.id)
            } else ""
            // Anything not VISIBLE or INVISIBLE is printed as gone.
            val vis = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
            // Only non-empty text is printed, in quotes.
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isNotEmpty()) " @$id" else "") + " [$vis]" + text)
            // Children of invisible or gone groups are left out of the tree.
            if (view is ViewGroup && view.visibility == View.VISIBLE) {
                for (i in 0 until view.childCount) printTree(title, view.getChildAt(i), depth + 1)
            }
        }
    }

    @Test
    fun startsAtSplashThenShowsHomeWithAccountsFromTheServer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        printTree("SplashActivity", splash.get().window.decorView)
        // The splash gets 1.5 s to start its next screen.
        settle(1500) { shadowOf(splash.get()).peekNextStartedActivity() != null }
        // Takes the start off the queue, so it is not seen again.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertNotNull("splash goes on to the main screen", next)
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val decor = main.get().window.decorView
        // Waits up to 6 s for the server's accounts. The assert below fails if they never came,
        // since settle itself does not.
        settle { texts(decor).any { it.contains("国服李白") } }
        printTree("MainActivity / home", decor)
        assertTrue("home shows the accounts the server holds", texts(decor).any { it.contains("国服李白") })

        // tapping an account opens its detail page with the account's id
        allViews(decor).filterIsInstance<com.calmevel.zubajie.page.home.widget.AccountInfoView>()
            .first { card -> texts(card).any { it.contains("国服李白") } }
            .findViewById<View>(R.id.cvContent).performClick()
        val detail = shadowOf(main.get()).nextStartedActivity
        assertEquals(com.calmevel.zubajie.page.detail.activity.AccountDetailActivity::class.java.name, detail.component?.className)
        assertEquals("101", detail.getStringExtra("id"))

        for (tab in listOf(R.string.navigation_id_collect, R.string.navigation_id_message, R.string.navigation_id_mine)) {
            main.get().findViewById<com.calmevel.zubajie.page.main.navigation.BottomNavigationView>(R.id.bottomNavigation)
                .checkedItem(NavigationUtils.getId(tab))
            // A fixed 1.5 s for each tab's requests before its tree is printed.
            settle(1500)
            printTree("MainActivity / " + main.get().getString(tab), decor)
        }
        // logged out, the mine tab shows its login header instead of a profile
        assertTrue("mine asks a logged-out user to log in", texts(decor).any { it.contains("登录/注册") })
    }
}
