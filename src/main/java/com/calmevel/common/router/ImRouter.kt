/*
 * Turns a router Uri into an in-app dialog: executeRouter logs the Uri, picks a branch by its
 * path, reads the dialog's texts and options from query parameters and shows the dialog. Button
 * callbacks in several branches pass a route string from the same query back to
 * RouterManage.executeRouter, so a tap can chain into another route. A null Uri, a Uri without a
 * path, and any path matching no branch all do nothing.
 */
package com.calmevel.common.router

import android.Manifest
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.NotificationUtils
import com.calmevel.common.dialog.AppButtonDialog
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.dialog.AppIconDialog
import com.calmevel.common.dialog.AppImageDialog
import com.calmevel.router.RouterManage
import com.calmevel.router.base.BaseImRouter
import permission.PermissionChecker

class ImRouter : BaseImRouter {
    override fun executeRouter(context: Context, uri: Uri?) {
        Log.i("Router:app-common", "router:$uri")
        if (uri == null) {
            return
        }
        // The path alone selects the branch; scheme and host are never checked, so any Uri whose
        // path is /imageDialog reaches the image branch.
        val path = uri.path ?: return
        when (path) {
            "/commonDialog", "/commonTopDialog" -> {
                val title = uri.getQueryParameter("title")
                val content = uri.getQueryParameter("content")
                val commitRoute = uri.getQueryParameter("commitRoute")
                val cancelRoute = uri.getQueryParameter("cancelRoute")
                val commit = uri.getQueryParameter("commit")
                val cancel = uri.getQueryParameter("cancel")
                val outTouchDismiss = uri.getQueryParameter("outTouchDismiss")
                // Kotlin's toBoolean is true only for "true" in any letter case, so "false" or
                // "yes" both give false, while an absent or empty parameter falls back to true.
                val outDismiss = if (!TextUtils.isEmpty(outTouchDismiss)) {
                    outTouchDismiss.toBoolean()
                } else {
                    true
                }
                // The same outDismiss value fills two adjacent arguments. The cancel and commit
                // callbacks re-enter the router with cancelRoute and commitRoute, either of which
                // is null when the query lacks it.
                val appCenterDialog = AppCenterDialog(
                    context,
                    title,
                    content,
                    commit,
                    cancel,
                    outDismiss,
                    outDismiss,
                    false,
                    null, {
                        RouterManage.executeRouter(context, cancelRoute)
                    }, {
                        RouterManage.executeRouter(context, commitRoute)
                    }
                )
                appCenterDialog.showDialog()
            }

            "/gamePlayingCommonDialog" -> {
                // a prompt from the game being played: one confirm button, no cancel
                AppCenterDialog(
                    context,
                    uri.getQueryParameter("title"),
                    uri.getQueryParameter("desc"),
                    uri.getQueryParameter("confirm"),
                    ""
                ).showDialog()
            }

            "/notificationPermissionDialog" -> {
                // Returns before building anything while notifications are enabled, so the prompt
                // appears only while they are off.
                if (NotificationUtils.areNotificationsEnabled()) {
                    return
                }
                val title = uri.getQueryParameter("title")
                val content = uri.getQueryParameter("content")
                val commit = uri.getQueryParameter("commit")
                val cancel = uri.getQueryParameter("cancel")
                // Three false flags and a null cancel callback; only the commit callback is set,
                // and it requests POST_NOTIFICATIONS through PermissionChecker.
                val appCenterDialog = AppCenterDialog(
                    context,
                    title,
                    content,
                    commit,
                    cancel,
                    false, false,
                    false,
                    null,
                    null, {
                        PermissionChecker.requestPermission(
                            context, Manifest.permission.POST_NOTIFICATIONS
                        )
                    }
                )
                appCenterDialog.showDialog()
            }

            "/imageDialog" -> {
                val title = uri.getQueryParameter("title")
                val content = uri.getQueryParameter("content")
                val route = uri.getQueryParameter("route")
                val commit = uri.getQueryParameter("commit")
                val cancel = uri.getQueryParameter("cancel")
                val banner = uri.getQueryParameter("banner")
                // An absent or empty loopInterval becomes "0"; any other text must parse as a
                // Long, or toLong throws NumberFormatException.
                var loopInterval = uri.getQueryParameter("loopInterval")
                if (TextUtils.isEmpty(loopInterval)) {
                    loopInterval = "0"
                }
                val bannerArray = ArrayList<String>()
                // banner is comma-separated, so "a.png,b.png" yields two entries; split keeps
                // empty pieces, so "a.png,,b.png" yields three with an empty middle one, and an
                // absent banner leaves the list empty.
                if (!TextUtils.isEmpty(banner)) {
                    bannerArray.addAll(banner?.split(",").orEmpty())
                }
                val dialog = AppImageDialog(
                    context,
                    title,
                    content,
                    bannerArray,
                    commit,
                    cancel,
                    loopInterval?.toLong(), {
                        RouterManage.executeRouter(context, route)
                    }
                )
                dialog.showDialog()
            }

            "/iconDialog" -> {
                // Returns while AppIconDialog.dialogIsShow is set, so icon dialogs opened through
                // this route do not stack.
                if (AppIconDialog.dialogIsShow) {
                    return
                }
                val title = uri.getQueryParameter("title")
                val content = uri.getQueryParameter("content")
                val route = uri.getQueryParameter("route")
                val cancelRoute = uri.getQueryParameter("cancelRoute")
                val commit = uri.getQueryParameter("commit")
                val cancel = uri.getQueryParameter("cancel")
                val icon = uri.getQueryParameter("icon")
                val isDescIsCenter = uri.getQueryParameter("descIsCenter")
                val styleModel = uri.getQueryParameter("styleModel")
                val isOutTouchDismiss = uri.getQueryParameter("outTouchDismiss")
                val isOutBackDismiss = uri.getQueryParameter("outBackDismiss")
                // Unlike descIsCenter, these two default to false, because toBoolean of a missing
                // parameter is false; outTouchDismiss=TRUE gives true.
                val outTouchDismiss = isOutTouchDismiss.toBoolean()
                val outBackDismiss = isOutBackDismiss.toBoolean()
                val isCenter = if (!TextUtils.isEmpty(isDescIsCenter)) {
                    isDescIsCenter.toBoolean()
                } else {
                    true
                }
                // styleModel falls back to "1" only when absent; "styleModel=" passes an empty
                // string. route drives the commit callback and cancelRoute the cancel callback.
                val dialog = AppIconDialog(
                    context,
                    title,
                    content,
                    icon,
                    commit,
                    cancel,
                    outTouchDismiss,
                    outBackDismiss,
                    isCenter,
                    styleModel ?: "1", {
                        RouterManage.executeRouter(context, cancelRoute)
                    }, {
                        RouterManage.executeRouter(context, route)
                    }
                )
                dialog.showDialog()
            }

            "/actionSheetDialog" -> {
                // AppButtonDialog receives the whole Uri rather than parsed values, so this branch
                // reads no parameters itself.
                val dialog = AppButtonDialog(context, uri)
                dialog.showDialog()
            }
        }
    }
}
