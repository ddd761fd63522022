package com.vallario.request.permission

import android.Manifest
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils

/**
 * Asks for runtime permissions from any context: the request runs in a headless fragment added to
 * the context's activity (or the top activity), which receives the system's answer.
 * BIND_VPN_SERVICE is asked through VpnService.prepare. While the system asks, the description
 * given to [permissionsDesc] is shown as a toast.
 */
class RequestPermissionBuilder(private val context: Context) {

    /**
     * Ordered and without duplicates. A permission added twice is asked once, and callbacks list
     * permissions in the order they were added.
     */
    private val permissions = LinkedHashSet<String>()

    private var desc: String? = null

    private var grantedCallback: ((granted: List<String>, allGranted: Boolean) -> Unit)? = null

    private var deniedCallback: ((denied: List<String>, granted: List<String>) -> Unit)? = null

    private var allGrantedCallback: (() -> Unit)? = null

    fun addPermissions(vararg permission: String): RequestPermissionBuilder = apply {
        permissions.addAll(permission)
    }

    /** Why the app asks; shown while the system asks. */
    fun permissionsDesc(desc: String?): RequestPermissionBuilder = apply { this.desc = desc }

    /** Called when at least one permission is granted, with those granted and whether all were. */
    fun setOnGrantedCallback(callback: (granted: List<String>, allGranted: Boolean) -> Unit): RequestPermissionBuilder =
        apply { grantedCallback = callback }

    /** Called when at least one permission is denied, with those denied and those granted. */
    fun setOnDeniedCallback(callback: (denied: List<String>, granted: List<String>) -> Unit): RequestPermissionBuilder =
        apply { deniedCallback = callback }

    /** Called when every permission is granted. */
    fun setOnAllGrantedCallback(callback: () -> Unit): RequestPermissionBuilder = apply { allGrantedCallback = callback }

    fun request() {
        // No permissions counts as all granted: only the all-granted callback runs.
        if (permissions.isEmpty()) {
            deliver(emptyList(), emptyList())
            return
        }
        val missing = permissions.filter { !isGranted(it) }
        // If everything is already held, the callbacks run at once, on the calling thread, with no
        // fragment.
        if (missing.isEmpty()) {
            deliver(permissions.toList(), emptyList())
            return
        }
        // A context that wraps an activity is unwrapped. Otherwise, e.g. for an application
        // context, the top activity is used.
        val activity = findActivity(context) ?: ActivityUtils.getTopActivity()
        // With no usable activity, the missing permissions are reported as denied without asking.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            deliver(permissions.filter { isGranted(it) }, missing)
            return
        }
        if (!TextUtils.isEmpty(desc)) Toast.makeText(activity, desc, Toast.LENGTH_LONG).show()
        val fragment = PermissionFragment()
        // Evaluated after the answer, so grant state is read again. BIND_VPN_SERVICE counts as
        // granted when the user accepted the VPN dialog.
        fragment.onResult = { deliver(permissions.filter { isGranted(it) || it in fragment.vpnGranted }, permissions.filter { !isGranted(it) && it !in fragment.vpnGranted }) }
        // Only missing permissions are asked. Ones already held are still reported as granted.
        fragment.pending = missing
        // commitAllowingStateLoss lets a request made after the activity saved its state go
        // through instead of throwing.
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
    }

    private fun isGranted(permission: String): Boolean {
        // VPN consent is not a runtime permission. prepare returns null once consent has been
        // given.
        if (permission == Manifest.permission.BIND_VPN_SERVICE) {
            return try {
                VpnService.prepare(context) == null
            } catch (e: Exception) {
                false
            }
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun deliver(granted: List<String>, denied: List<String>) {
        // The granted and denied callbacks can both run for one request. The all-granted callback
        // runs only when nothing was denied.
        if (granted.isNotEmpty()) grantedCallback?.invoke(granted, denied.isEmpty())
        if (denied.isNotEmpty()) deniedCallback?.invoke(denied, granted)
        if (denied.isEmpty()) allGrantedCallback?.invoke()
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            // Walks down ContextWrapper base contexts and stops at a context that wraps nothing.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Headless framework fragment that asks and removes itself once answered. */
    @Suppress("DEPRECATION")
    class PermissionFragment : Fragment() {

        companion object {
            const val TAG = "RequestPermissionFragment"
            private const val REQUEST_PERMISSIONS = 0x5201
            private const val REQUEST_VPN = 0x5202
        }

        internal var pending: List<String> = emptyList()

        internal var onResult: (() -> Unit)? = null

        internal val vpnGranted = HashSet<String>()

        private var asked = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Retained so pending, onResult and asked survive a configuration change. asked keeps
            // the system from being asked twice.
            retainInstance = true
            if (asked) return
            asked = true
            // VPN consent is asked first, through its own dialog. If consent is already given, the
            // runtime request starts directly.
            val vpnIntent = if (Manifest.permission.BIND_VPN_SERVICE in pending) VpnService.prepare(activity) else null
            if (vpnIntent != null) {
                startActivityForResult(vpnIntent, REQUEST_VPN)
            } else {
                askRuntime()
            }
        }

        private fun askRuntime() {
            val runtime = pending.filter { it != Manifest.permission.BIND_VPN_SERVICE }
            // With only BIND_VPN_SERVICE pending, there is nothing left to ask.
            if (runtime.isEmpty()) finish() else requestPermissions(runtime.toTypedArray(), REQUEST_PERMISSIONS)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Any result continues to the runtime request; only RESULT_OK counts as VPN granted.
            if (requestCode == REQUEST_VPN) {
                if (resultCode == Activity.RESULT_OK) vpnGranted.add(Manifest.permission.BIND_VPN_SERVICE)
                askRuntime()
            }
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // grantResults is not read, because onResult checks each permission again.
            if (requestCode == REQUEST_PERMISSIONS) finish()
        }

        private fun finish() {
            // Cleared before the call, so a result is delivered at most once.
            val callback = onResult
            onResult = null
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            callback?.invoke()
        }
    }
}
