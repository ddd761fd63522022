package com.calmevel.router

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.router.base.BaseImRouter
import com.calmevel.router.proxy.ProxyActivity
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RouterManage handing route URIs to the registered routers, the app's common ImRouter among them. */
@RunWith(RobolectricTestRunner::class)
class RouterManageTest {

    private lateinit var activity: FragmentActivity
    private val routed = mutableListOf<String>()
    private val threads = mutableListOf<Thread>()
    /**
     * Registered beside the app's own routers. It records each URI and the thread it ran on.
     */
    private val recorder = object : BaseImRouter {
        override fun executeRouter(context: Context, uri: Uri?) {
            // A null URI is recorded as the string "null".
            routed += uri.toString()
            threads += Thread.currentThread()
        }
    }

    @Before
    fun setUp() {
        // RouterManage is called without an instance, so registration outlives this test. tearDown
        // removes it so later tests do not record into this list.
        RouterManage.registerRouter(recorder)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        RouterManage.unregisterRouter(recorder)
    }

    @Test
    fun commonDialogRouteShowsTheDialogAndItsButtonRoutesOn() {
        val next = "qugame://game.com/next"
        // commitRoute is encoded so its own ':' and '/' stay inside one query value. cancel is
        // left empty.
        val route = "qugame://game.com/commonDialog?title=提示&content=内容&commit=去看看&cancel=&commitRoute=" + Uri.encode(next)
        RouterManage.executeRouter(activity, route)

        val decor = activity.window.decorView as ViewGroup
        val dialog = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<AppCenterDialog>().single()
        assertEquals("提示", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("去看看", dialog.findViewById<TextView>(R.id.okBtn).text.toString())
        // The dialog route itself also reaches the registered routers.
        assertEquals(listOf(route), routed)

        dialog.findViewById<TextView>(R.id.okBtn).performClick()
        assertFalse(dialog.isShow)
        // The OK button closes the dialog and routes the decoded commitRoute.
        assertEquals(listOf(route, next), routed)
    }

    @Test
    fun proxyRouteGoesThroughProxyActivityWhichDispatchesItWithTheFlagOff() {
        RouterManage.executeRouter(activity, "qugame://game.com/x?isProxyRouter=true")
        // A proxy route is not dispatched directly. It only starts ProxyActivity.
        assertTrue(routed.isEmpty())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyActivity::class.java.name, intent.component?.className)

        val proxy = Robolectric.buildActivity(ProxyActivity::class.java, intent)
        proxy.create()
        // ProxyActivity dispatches the route with the flag set to false, so it is not proxied
        // again.
        assertEquals(listOf("qugame://game.com/x?isProxyRouter=false"), routed)
        assertTrue(proxy.get().isFinishing)
    }

    @Test
    fun routeFromAWorkerThreadRunsOnTheMainThread() {
        val worker = Thread { RouterManage.executeRouter(activity, "qugame://game.com/y") }
        worker.start()
        // Bounded so a hung worker cannot stall the test.
        worker.join(5000)
        // A call from a worker thread is posted to the main looper and runs only when that looper
        // idles.
        assertTrue(routed.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("qugame://game.com/y"), routed)
        assertSame(Looper.getMainLooper().thread, threads.single())
    }

    @Test
    fun emptyRouteOrNoContextRoutesNothing() {
        RouterManage.executeRouter(activity, "")
        RouterManage.executeRouter(activity, null)
        RouterManage.executeRouter(null, "qugame://game.com/y")
        assertTrue(routed.isEmpty())
    }
}
