package permissionrequest

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks the system for runtime permissions and answers once: true when every one was granted.
 * Permissions already granted answer at once; otherwise a headless fragment (tag [FRAGMENT_TAG])
 * makes the request and receives the system's answer in onRequestPermissionsResult.
 */
class PermissionRequester(private val activity: Activity) {

    companion object {
        const val FRAGMENT_TAG = "PermissionRequester"
        /**
         * RequestFragment ignores results that carry any other request code.
         */
        const val REQUEST_CODE = 42
    }

    fun request(vararg permissions: String): Observable<Boolean> {
        val perms = permissions.toList()
        // Below M, or with every permission granted, no fragment is added and the answer is true
        // at once.
        if (perms.all { isGranted(it) }) {
            return Observable.just(true)
        }
        // Deferred so the fragment is added and the request sent on each subscription, not when
        // request is called.
        return Observable.defer {
            val fragment = requestFragment()
            val subject = PublishSubject.create<Boolean>()
            // The subject is set before the request so the result always finds a receiver.
            fragment.pending = subject
            fragment.requestPermissions(perms.toTypedArray(), REQUEST_CODE)
            // take(1) completes the stream after the single answer.
            subject.take(1)
        }
    }

    private fun isGranted(permission: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    private fun requestFragment(): RequestFragment {
        val manager = activity.fragmentManager
        val existing = manager.findFragmentByTag(FRAGMENT_TAG) as? RequestFragment
        if (existing != null) return existing
        val fragment = RequestFragment()
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
        // Runs the add now so the fragment is attached before requestPermissions is called on it.
        manager.executePendingTransactions()
        return fragment
    }

    /** The headless fragment that owns the request and hands its answer to the waiting subscriber. */
    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        internal var pending: PublishSubject<Boolean>? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // An empty result, as when the request is interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            pending?.onNext(granted)
            // Cleared so a later result does not emit to a finished request.
            pending = null
        }
    }
}
