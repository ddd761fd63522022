package com.calmevel.zubajie.page.user.boot

import android.app.Activity
import android.app.AlertDialog
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.page.home.HomeRepo

/**
 * The new-user gift: once a user is logged in, asks the server for the new-user coupons and, the
 * first time there are some for this user, shows them in a dialog. The listener hears whether a
 * dialog was shown, so the caller can show its own dialogs only when none was.
 */
object NewUserBootUtils {

    interface OnNewUserDialogStatus {
        fun onNewUserDialogStatus(showed: Boolean)
    }

    private const val SHOWN_KEY = "new_user_gift_shown_"

    /** isCheck false shows the gift again even when it was shown before. */
    fun checkShowDialog(activity: Activity, isCheck: Boolean, listener: OnNewUserDialogStatus?) {
        val userId = UserManager.getUserId()
        // Logged-out users never see the gift. With isCheck, the per-user flag skips the request
        // entirely.
        if (!UserManager.isLogin() || (isCheck && SPStaticUtils.getString(SHOWN_KEY + userId, "") == "1")) {
            listener?.onNewUserDialogStatus(false)
            return
        }
        HomeRepo().getNewUserGift().subscribe({ response ->
            val coupons = response.data?.couponRecords.orEmpty()
            // A finishing activity cannot host a dialog, so it counts as none shown.
            if (coupons.isEmpty() || activity.isFinishing) {
                listener?.onNewUserDialogStatus(false)
                return@subscribe
            }
            // The flag is stored per user id before the dialog shows, so the next checked call
            // skips it.
            SPStaticUtils.put(SHOWN_KEY + userId, "1")
            // One line per coupon, e.g. couponMoney 10.0 gives "10.0元优惠券".
            val lines = coupons.joinToString("\n") { "${it.couponMoney ?: ""}元优惠券" }
            AlertDialog.Builder(activity)
                .setTitle("新人礼包")
                .setMessage(listOfNotNull(lines, response.data?.rule).joinToString("\n\n"))
                .setPositiveButton("知道了", null)
                .show()
            listener?.onNewUserDialogStatus(true)
        }, {
            // A failed request counts as no dialog, so the caller still shows its own.
            listener?.onNewUserDialogStatus(false)
        })
    }
}
