package com.calmevel.router

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.calmevel.router.base.BaseImRouter
import com.calmevel.router.proxy.ProxyActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Dispatches route strings (e.g. "qugame://game.com/web?url=…") to the registered [BaseImRouter]s.
 * Each registered router receives the parsed Uri and acts on the paths it knows. A route carrying
 * isProxyRouter=true is first bounced through [ProxyActivity], which dispatches it again from an
 * activity context with the flag turned off.
 */
object RouterManage {

    private const val TAG = "RouterManage"

    /**
     * Dispatch iterates over a snapshot, so registering or unregistering during a dispatch does
     * not disturb the loop.
     */
    private val routers = CopyOnWriteArrayList<BaseImRouter>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Adds a router; registering the same instance twice has no further effect. */
    @JvmStatic
    fun registerRouter(router: BaseImRouter) {
        // one router per class: a new Application (as in each Robolectric test) replaces the one before
        routers.removeAll { it.javaClass == router.javaClass }
        routers.add(router)
    }

    @JvmStatic
    fun unregisterRouter(router: BaseImRouter) {
        routers.remove(router)
    }

    /**
     * Hands [router] to every registered router, on the main thread. A null context or an empty
     * route does nothing.
     */
    @JvmStatic
    fun executeRouter(context: Context?, router: String?) {
        // An empty route string counts the same as null.
        if (context == null || TextUtils.isEmpty(router)) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posting means the route runs later, and the context is kept alive until then.
            mainHandler.post { executeRouter(context, router) }
            return
        }
        val uri = try {
            Uri.parse(router)
        } catch (e: Exception) {
            Log.e(TAG, "bad route: $router", e)
            return
        }
        // getQueryParameter throws on opaque URIs such as "mailto:x", so those skip this check.
        // Only the exact value "true" goes through the proxy.
        if (uri.isHierarchical && uri.getQueryParameter("isProxyRouter") == "true") {
            // router is non-null here because an empty or null route already returned.
            ProxyActivity.jump(context, ProxyActivity.TYPE_ROUTER, router!!)
            return
        }
        // Only logged; the loop below then does nothing.
        if (routers.isEmpty()) {
            Log.w(TAG, "no router registered for $router")
        }
        for (each in routers) {
            // Each router is isolated: one that throws does not stop the others from running.
            try {
                each.executeRouter(context, uri)
            } catch (e: Exception) {
                Log.e(TAG, "router ${each.javaClass.name} failed for $router", e)
            }
        }
    }
}
