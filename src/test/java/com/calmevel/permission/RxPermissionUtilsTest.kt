package com.calmevel.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calmevel.permission.RxPermissionUtils.PermissionType
import com.calmevel.permission.databinding.LibPermissionDialogPermissionFullScreenBinding
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** RxPermissionUtils asking for a permission with PermissionFullScreenDialog, the system answering through Robolectric. */
@RunWith(RobolectricTestRunner::class)
class RxPermissionUtilsTest {

    private lateinit var activity: FragmentActivity
    /**
     * Collects every answer the callback gives. Each test expects exactly one.
     */
    private val answers = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * XPopup views are attached to the decor view, so its direct children are the open popups.
     */
    private fun popups() = (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }

    /** The system's answer to the pending request, as the permission screen returns it. */
    private fun answer(request: Intent, granted: Boolean) {
        // Built like the system permission screen's result: the names array and the results array
        // in matching order.
        val result = Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.CAMERA))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        // Delivered against the request intent caught in requestCamera, which is the one
        // RxPermissionUtils waits on.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    private fun requestCamera(): Intent {
        RxPermissionUtils.requestPermission(activity, PermissionType.相机, { answers += it })
        // Robolectric records the permission request as a started activity and does not answer it.
        // The answer comes later through answer().
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA),
            request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
        return request
    }

    @Test
    fun grantedPermissionAnswersTrueWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        RxPermissionUtils.requestPermission(activity, PermissionType.相机, { answers += it })
        // 500 ms is past the 300 ms delay before the explanation is shown, so its absence below
        // shows it is never posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf(true), answers)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(popups().none { it is PermissionFullScreenDialog })
    }

    @Test
    fun askingExplainsThePermissionAndAGrantAnswersTrue() {
        val request = requestCamera()
        // The explanation appears only after its 300 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val explanation = popups().filterIsInstance<PermissionFullScreenDialog>().single()
        val binding = LibPermissionDialogPermissionFullScreenBinding.bind(explanation.popupImplView)
        assertEquals("相机权限申请说明", binding.tvTitle1.text.toString())

        // Granted in the application state too, so the result and any later check both say
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        answer(request, granted = true)
        assertEquals(listOf(true), answers)
        // A grant also dismisses the explanation.
        assertTrue(popups().none { it is PermissionFullScreenDialog })
    }

    @Test
    fun aDenialAnswersFalseAndOffersTheAppSettings() {
        val request = requestCamera()
        // Denied in the application state before the answer arrives, matching the result.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        answer(request, granted = false)
        // Runs past the 300 ms delay so a posted explanation would have had its chance to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(false), answers)
        // the explanation posted for 300 ms later is not shown once denied
        assertTrue(popups().none { it is PermissionFullScreenDialog })

        // A denial brings up a confirm popup carrying the permission type's refuseMsg.
        val confirm = popups().filterIsInstance<ConfirmPopupView>().single()
        assertTrue(texts(confirm).contains(PermissionType.相机.refuseMsg))
        // The confirm button opens this app's details settings page, started from the application
        // context.
        findText(confirm, "确定")!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    /**
     * Collects every TextView text, depth first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView with exactly this text, depth first, or null when none has it.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
