package com.calmevel.zhwmodule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.api.CloudGameRepo
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.OrderRepo
import com.calmevel.zubajie.net.BackendTestBase
import com.ddxf.c.zhzx.R
import com.google.gson.JsonObject
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A user of the stand-in who rents accounts and opens the order's detail page, as after paying. */
abstract class RentedGameTestBase : BackendTestBase() {

    /**
     * Robolectric's application, rebuilt for each test.
     */
    protected val app get() = RuntimeEnvironment.getApplication()

    /**
     * Overlays are allowed; the launch and cloud singletons, which keep the HTTP service built on
     * first use, are rebuilt against this test's server as a new app process would build them.
     */
    @Before
    fun freshLaunchState() {
        ShadowSettings.setCanDrawOverlays(true)
        // The delegate field holds a Lazy, so a fresh lazy is stored; the helper is then built on
        // first use inside the test.
        setStatic(StartGame::class.java, "httpApiHelper\$delegate", lazy { HttpApiHelper() })
        setStatic(CloudGameSDK::class.java, "cloudGameRepo", CloudGameRepo())
    }

    private fun setStatic(owner: Class<*>, name: String, value: Any) {
        val field = owner.getDeclaredField(name)
        // The JDK's Unsafe instance is read from its private static field.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Writes the value straight at the static field's offset, bypassing Field.set, so a final
        // or private field is replaced too.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    /** Rents [accountId] for one hour as the logged-in user; returns the order number. */
    protected fun rent(accountId: String): String {
        val body = JsonObject().apply { addProperty("accountId", accountId); addProperty("rentHour", 1) }
        // A failed request or a missing order number fails the test here.
        return await(OrderRepo().createOrder(body)).getOrThrow().data!!.orderNo!!
    }

    /** Opens the order's detail page and waits until it offers 启动游戏. */
    protected fun openOrder(orderNo: String): OrderDetailActivity {
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("id", orderNo)
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        settle("order detail") { page.findViewById<TextView>(R.id.launchGame).text == "启动游戏" }
        return page
    }

    /** Runs the main looper, clock included, until [done] holds (at most 15 s of real time). */
    protected fun settle(what: String, done: () -> Boolean) {
        // The timeout message names what was awaited and the latest toast, which often tells why
        // it never came.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})" }
            // Advances the looper clock 100 ms a step, so delayed posts run. Example: a 1 s delay
            // needs about 10 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Gives background threads time to deliver responses to the main looper.
            Thread.sleep(5)
        }
    }

    /** The view and every view under it. */
    protected fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Hidden views and empty texts are included.
     */
    protected fun texts(view: View?): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Packages of the activities started from the app since the last look. */
    protected fun startedPackages(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.packageName ?: it.`package` }.toList()

    /** Class names of the activities started from the app since the last look. */
    protected fun startedActivities(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
}
