package permission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import permissionrequest.PermissionRequester

/**
 * Checks, asks for and opens the settings of one permission, including the special ones that
 * have no runtime dialog (the overlay window, notifications before Android 13).
 */
object PermissionChecker {

    private const val OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW"

    fun hasPermission(context: Context, permission: String): Boolean {
        return when {
            // Before Android M, the overlay permission counts as granted.
            permission == OVERLAY ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
            // Before API 33, notifications have no runtime permission; the app's notification
            // switch decides.
            permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33 ->
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
            else -> context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Asks for a runtime permission through the system dialog when [context] is an activity and
     * the permission has one; otherwise, or when it is refused, opens its settings page.
     */
    fun requestPermission(context: Context, permission: String) {
        // A permission already held opens nothing.
        if (hasPermission(context, permission)) return
        // Runtime here means the system shows a dialog for it.
        val runtime = permission != OVERLAY &&
            !(permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33)
        // Only an activity can host the request dialog; any other context goes straight to
        // settings.
        if (runtime && context is Activity) {
            PermissionRequester(context).request(permission).subscribe { granted ->
                if (!granted) openPermissionSettings(context, permission)
            }
        } else {
            openPermissionSettings(context, permission)
        }
    }

    /** Opens the settings page where the user can grant [permission] to this app. */
    fun openPermissionSettings(context: Context, permission: String) {
        val packageUri = Uri.parse("package:" + context.packageName)
        val intent = when (permission) {
            OVERLAY -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
            // The notification settings page takes the package as an extra, not as a package Uri.
            Manifest.permission.POST_NOTIFICATIONS -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
        // Starting an activity from a context that isn't an activity needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
