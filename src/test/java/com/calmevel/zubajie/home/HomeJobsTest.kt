/*
 * Robolectric tests that drive the home tab, search, account detail and collect tab against a
 * local backend server, asserting on the texts the views show. Each test builds the splash
 * activity, waits until it starts the next activity, then builds MainActivity from that intent.
 * The until helper pumps the main looper between actions because results arrive asynchronously.
 * Views are found by walking the decor view with allViews and texts. Taps go through performClick,
 * on the row under a RecyclerView when the text sits in a list. Tests that act for a user call
 * login first, and one test swaps in a backend whose game list is empty.
 */
package com.calmevel.zubajie.home

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.widget.AccountInfoView
import com.calmevel.zubajie.page.home.widget.HomeFilterOperateView
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.activity.SplashActivity
import com.calmevel.zubajie.page.main.navigation.BottomNavigationView
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.ddxf.backend.BackendServer
import com.ddxf.c.zhzx.R
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The home tab's jobs against the backend stand-in: filters and sort, search, account detail, collect and footprints. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : BackendTestBase() {

    /** Runs the main looper, its clock going on 100 ms a step, until [done] holds (at most 15 s). */
    private fun until(what: String, done: () -> Boolean) {
        // The 15 s deadline is wall-clock time, so it bounds real test time however far idleFor
        // moves the looper's clock.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor runs due tasks and moves the paused looper's clock on 100 ms, letting
            // postDelayed work fire; the short sleep gives other threads time to answer.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The app's start: the splash (which caches the game list), then the main screen's home tab. */
    private fun home(): MainActivity {
        // setup runs create, start and resume; the splash is then watched until it asks to start
        // its next activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until("splash") { shadowOf(splash).peekNextStartedActivity() != null }
        // Building MainActivity from the intent the splash started carries over any extras the
        // splash put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The home list counts as loaded once five 王者 titles show, the unfiltered count this
        // backend's data gives.
        until("home list") { wzTitles(main).size == 5 }
        return main
    }

    /** The 王者荣耀 account titles the home list shows, in order. */
    private fun wzTitles(a: Activity) = allViews(a.window.decorView).filterIsInstance<AccountInfoView>()
        .flatMap { texts(it) }.filter { it.startsWith("王者 ") }

    private fun root(a: Activity) = a.window.decorView

    /** Taps the text's list row (the item view under its RecyclerView), or the text itself. */
    private fun tap(root: View, text: String) {
        // Only a shown TextView with exactly this text is taken, so hidden copies elsewhere in the
        // tree are skipped; first throws if none is shown.
        var v: View = allViews(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs to the child of a RecyclerView, stopping at root or at a parent that is not a
        // View; that child is the row whose click the adapter handles.
        while (v.parent !is RecyclerView && v.parent is View && v.parent !== root) v = v.parent as View
        (if (v.parent is RecyclerView) v else allViews(root).first { it is TextView && it.text.toString() == text }).performClick()
    }

    private fun openFilterSheet(main: MainActivity): View {
        // The filter button is looked up inside the first HomeFilterOperateView in the tree.
        allViews(root(main)).filterIsInstance<HomeFilterOperateView>().first().findViewById<View>(R.id.filter).performClick()
        // The sheet counts as open once the latest dialog shows and its texts include the QQ区
        // option.
        until("filter sheet") { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("QQ区") }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** A server with no games: the home tab still starts, with no game page. */
    @Test
    fun anEmptyGameListLeavesTheHomeTabStanding() {
        // Reads the backend's bundled data and empties its games array. The result is written to a
        // temp file that a fresh server then serves.
        val data = JsonParser.parseString(BackendServer::class.java.getResource(BackendServer.DATA_RESOURCE)!!.readText()).asJsonObject
        data.add("games", JsonArray())
        val file = File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The running backend is stopped before the one with no games replaces it.
        stopBackend()
        useBackend(BackendServer(file.toPath()))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until("splash") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val crashes = mutableListOf<Throwable>()                                     // what would end the app on a device
        val thread = Thread.currentThread()
        val deviceHandler = thread.uncaughtExceptionHandler
        // Exceptions reaching the thread's handler while settling are collected instead of ending
        // the test at once; the previous handler is restored right after.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        settle(3000)                                                                // the home tab's game list answered
        thread.uncaughtExceptionHandler = deviceHandler
        assertEquals(listOf<Throwable>(), crashes)
        // With no games, the home pager's adapter holds no pages.
        assertEquals(0, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun filterAndSortChangeTheHomeList() {
        val main = home()
        val sheet = openFilterSheet(main)
        // One area is chosen and confirmed; the list narrows to the two QQ区 accounts.
        tap(sheet, "QQ区")
        tap(sheet, "确定")
        until("QQ区 accounts") { wzTitles(main) == listOf("王者 荣耀王者 典藏皮肤", "王者 钻石 新手号") }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        val operate = allViews(root(main)).filterIsInstance<HomeFilterOperateView>().first()
        // The badge counts the active filter options, here the single area.
        assertEquals("1", operate.findViewById<TextView>(R.id.filterSize).text.toString())

        operate.findViewById<View>(R.id.sortType).performClick()
        // The sort options open in a popup window, found through the application's shadow.
        until("sorts") { shadowOf(main.application).latestPopupWindow?.contentView?.let { texts(it).contains("时租低价优先") } == true }
        tap(shadowOf(main.application).latestPopupWindow.contentView, "时租低价优先")
        // The same two accounts, now in the opposite order, with the lower hourly price first.
        until("cheapest first") { wzTitles(main) == listOf("王者 钻石 新手号", "王者 荣耀王者 典藏皮肤") }
    }

    @Test
    fun emptyFilterSelectionKeepsTheWholeList() {
        val main = home()
        tap(openFilterSheet(main), "确定")     // nothing chosen: the sheet closes, no filter is sent or counted
        until("sheet closed") { !ShadowDialog.getLatestDialog().isShowing }
        // Confirming nothing brings the list back to all five accounts.
        until("list again") { wzTitles(main).size == 5 }
        val operate = allViews(root(main)).filterIsInstance<HomeFilterOperateView>().first()
        // With no filter counted, the badge is hidden rather than showing 0.
        assertEquals(View.GONE, operate.findViewById<View>(R.id.filterSize).visibility)
    }

    @Test
    fun searchShowsSuggestionsHistoryAndResults() {
        val main = home()
        // The search entry starts GameSearchActivity; the test builds that activity from the
        // started intent.
        allViews(root(main)).first { it.id == R.id.llGameSearch }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val search = Robolectric.buildActivity(com.calmevel.zubajie.page.search.activity.GameSearchActivity::class.java, intent).setup().get()
        // The search page has loaded once the hot-search header and two of its keywords show.
        until("hot keywords") { texts(root(search)).containsAll(listOf("热门搜索", "李白", "典藏")) }

        // One typed character is enough to bring up suggestions.
        search.findViewById<EditText>(R.id.etSearch).setText("李")
        until("suggestions") { texts(search.findViewById(R.id.rvProbably)).contains("王者 国服李白 120皮肤") }
        // Picking a suggestion runs the search for that title, which then becomes the only history
        // entry.
        tap(search.findViewById(R.id.rvProbably), "王者 国服李白 120皮肤")
        until("results") { texts(search.findViewById(R.id.recyclerView)).contains("王者 国服李白 120皮肤") }

        search.findViewById<EditText>(R.id.etSearch).setText("")
        until("history") { allViews(root(search)).any { it.id == R.id.history_recycleView && texts(it) == listOf("王者 国服李白 120皮肤") } }
        allViews(root(search)).first { it.id == R.id.delete }.performClick()
        // Deleting the history removes its header and toasts a confirmation.
        until("history cleared") { !texts(root(search)).contains("搜索历史") }
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        search.findViewById<View>(R.id.bSearch).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        // nothing found: the empty result covers the preview, and a tap on it reaches no hot keyword below
        search.findViewById<EditText>(R.id.etSearch).setText("不存在的号")
        search.findViewById<View>(R.id.bSearch).performClick()
        val empty = search.findViewById<View>(R.id.flThirdContent)
        // The empty view sits in the same frame as the preview holding the hot keywords.
        until("no results") { empty.isShown && texts(empty).contains("暂无数据") }
        val frame = empty.parent as android.view.ViewGroup
        // width > 0 picks a chip that was laid out, so its centre is a real touch point.
        val chip = allViews(frame).first { it is TextView && it.text == "李白" && it.width > 0 }
        // Window positions of the chip and the frame give the chip's centre in frame coordinates.
        // For example, a chip at (200, 500) in a frame at (0, 300), 80 by 40 in size, is touched
        // at (240, 220).
        val (at, base) = IntArray(2).also { chip.getLocationInWindow(it) } to IntArray(2).also { frame.getLocationInWindow(it) }
        // A down and then an up dispatched to the frame make one tap at that point.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action,
                at[0] - base[0] + chip.width / 2f, at[1] - base[1] + chip.height / 2f, 0))
        }
        // One simulated second lets any click handler and its posted work run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        // The box still holds the failed query, so the tap started no keyword search.
        assertEquals("不存在的号", search.findViewById<EditText>(R.id.etSearch).text.toString())
    }

    @Test
    fun searchWithNoGameGivenUsesTheFirstGame() {
        val main = home()
        // The page is started with "0" as the game.
        com.calmevel.zubajie.page.search.activity.GameSearchActivity.startActivity(main, "0")
        val search = Robolectric.buildActivity(com.calmevel.zubajie.page.search.activity.GameSearchActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        until("the first game's hot keywords") { texts(root(search)).containsAll(listOf("热门搜索", "李白", "典藏")) }
        assertTrue(ShadowToast.getTextOfLatestToast() != "游戏不存在")   // its filter options were asked for, not those of "0"
    }

    private fun detail(main: Activity, title: String): AccountDetailActivity {
        // The account's card is found by its title and its cvContent clicked to open the detail.
        allViews(root(main)).filterIsInstance<AccountInfoView>().first { texts(it).contains(title) }
            .findViewById<View>(R.id.cvContent).performClick()
        // The detail is built from the intent the click started, then awaited until its title
        // shows.
        val d = Robolectric.buildActivity(AccountDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until("detail of $title") { texts(root(d)).contains(title) }
        return d
    }

    @Test
    fun accountDetailShowsPricesPlansPropsAndCollectState() {
        // Logs in first, so the collect taps below act for this account.
        login("13800000001")
        val main = home()
        val d = detail(main, "王者 国服李白 120皮肤")
        // day price 50.4 (24 h at 0.6), worth, props owned of the game's (英雄 1/2, 皮肤 1/3)
        assertTrue(texts(root(d)).containsAll(listOf("50", ".4", "¥3200", "账号道具", "/2", "/3")))
        // The props header has to be visible and laid out, not only present in the tree.
        assertTrue(allViews(root(d)).any { it is TextView && it.text == "账号道具" && it.isShown && it.width > 0 })
        // rent plans: the hour discounts on the page, the plans in the discount sheet
        assertTrue(texts(root(d)).containsAll(listOf("满3小时9折", "满6小时8折")))
        // Tapping the hour price opens the discount sheet that lists the plans.
        d.findViewById<View>(R.id.ll_rent_hour).performClick()
        until("rent plans") { texts(root(d)).containsAll(listOf("包天 (24小时)", "包周 (168小时)")) }
        allViews(root(d)).last { it.id == R.id.okBtn && it.isShown }.performClick()      // 我知道了
        until("plans closed") { !texts(root(d)).contains("包天 (24小时)") }
        // The detail starts uncollected; each of the two taps below is awaited until the label
        // flips.
        assertEquals("收藏", d.findViewById<TextView>(R.id.tvFavourite).text.toString())
        d.findViewById<View>(R.id.clCollect).performClick()
        until("collected") { d.findViewById<TextView>(R.id.tvFavourite).text.toString() == "已收藏" }
        d.findViewById<View>(R.id.clCollect).performClick()
        until("uncollected") { d.findViewById<TextView>(R.id.tvFavourite).text.toString() == "收藏" }

        val d2 = detail(main, "王者 荣耀王者 典藏皮肤")
        // Prices are split into integer and fraction texts, so this account's day price of 86.4 is
        // checked as "86" and ".4".
        assertTrue(texts(root(d2)).containsAll(listOf("86", ".4", "¥5200", "收藏")))
        d2.findViewById<View>(R.id.accountOrder).performClick()
        // Ordering starts ConfirmOrderActivity, checked by the started intent's target class.
        until("confirm order") { shadowOf(d2).peekNextStartedActivity() != null }
        assertEquals(ConfirmOrderActivity::class.java.name, shadowOf(d2).nextStartedActivity.component?.className)

        // a game without skin counts lists its prop counts: 原神 满命雷神 holds 2 角色
        val d3 = Robolectric.buildActivity(AccountDetailActivity::class.java, android.content.Intent().putExtra("id", "301")).setup().get()
        // This detail is opened directly with id 301, not through a list tap.
        until("detail of 301") { texts(root(d3)).contains("原神 满命雷神") }
        // Each shown count is paired with the title in its parent row.
        val counts = allViews(root(d3)).filter { it.id == R.id.tv_content && it.isShown }.map { (it as TextView).text.toString() to
            (it.parent as View).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("2" to "角色"), counts)
    }

    /** The rows the shown collect list holds (each has its delete button). */
    private fun collectRows(main: Activity) = allViews(root(main)).filter { it.id == R.id.tv_delete && it.isShown }

    @Test
    fun collectTabListsCollectsAndFootprintsDeletesAndRemarks() {
        login("13800000001")
        val main = home()
        // Collects three accounts, each from its own detail page.
        for (title in listOf("王者 国服李白 120皮肤", "王者 荣耀王者 典藏皮肤", "王者 星耀 貂蝉全皮")) {
            val d = detail(main, title)
            d.findViewById<View>(R.id.clCollect).performClick()
            until("collected") { d.findViewById<TextView>(R.id.tvFavourite).text.toString() == "已收藏" }
        }
        // Switches to the collect tab through the bottom navigation.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).checkedItem(NavigationUtils.getId(R.string.navigation_id_collect))
        until("collects") { collectRows(main).size == 3 }

        // The first shown remark button opens the remark page for its row.
        allViews(root(main)).first { it.id == R.id.tv_remark && it.isShown }.performClick()
        val remark = Robolectric.buildActivity(com.calmevel.zubajie.page.home.AccountRemarkActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        remark.findViewById<EditText>(R.id.remarkInput).setText("周末给朋友")
        remark.findViewById<View>(R.id.confirmBtn).performClick()
        // The remark page finishes once saved; the collect list then shows the remark with all
        // three rows still present.
        until("remark saved") { remark.isFinishing }
        until("remark shown") { texts(root(main)).contains("周末给朋友") && collectRows(main).size == 3 }

        collectRows(main)[0].performClick()          // one row, confirmed
        tap(root(main), "确定")
        // Both the remark and the delete were on the first shown row, so the remark text leaves
        // with that row.
        until("one deleted") { collectRows(main).size == 2 && !texts(root(main)).contains("周末给朋友") }

        fun bars() = allViews(root(main)).filterIsInstance<com.calmevel.zubajie.page.common.widget.EditManageBottomView>().filter { it.isShown }
        assertTrue(bars().isEmpty())                             // 全选/删除 only once managing
        main.findViewById<View>(R.id.editBtn).performClick()    // many: manage, select all, delete
        val bottom = bars().first()
        // The bar's children are reached by position, so this depends on select-all coming before
        // delete.
        bottom.getChildAt(0).performClick()
        bottom.getChildAt(1).performClick()
        tap(root(main), "确定")
        until("all deleted") { collectRows(main).isEmpty() }

        main.findViewById<View>(R.id.editBtn).performClick()    // managing ends on the empty list: a new row opens its detail
        // Collecting again from the detail page brings the list back to one row.
        detail(main, "王者 国服李白 120皮肤").findViewById<View>(R.id.clCollect).performClick()
        until("collected again") { collectRows(main).size == 1 }
        tap(root(main), "王者 国服李白 120皮肤")
        assertEquals(AccountDetailActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        tap(main.findViewById(R.id.segment_tab), "足迹")   // the three seen, under today's date
        // Today's date in the yyyy-MM-dd form the footprint group header shows.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
        until("footprints") { allViews(root(main)).any { it.id == R.id.tv_date && it.isShown && (it as TextView).text == today } }
        // All three accounts opened earlier appear among the shown footprint entries; their order
        // is not checked.
        assertTrue(allViews(root(main)).filter { it is com.calmevel.zubajie.page.home.AccountSimpleDetailView && it.isShown }.flatMap { texts(it) }
            .containsAll(listOf("王者 国服李白 120皮肤", "王者 荣耀王者 典藏皮肤", "王者 星耀 貂蝉全皮")))
    }
}
