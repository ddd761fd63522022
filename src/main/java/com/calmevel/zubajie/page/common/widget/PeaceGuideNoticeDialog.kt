package com.calmevel.zubajie.page.common.widget

import android.content.Context
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.router.RouterManage

/**
 * The "peace guide" notice that the server pushes for a game (route
 * /app/common/notice/peaceGuide): a centred two-button dialog with the given title and content;
 * the commit button closes it and opens [commitRoute] when there is one, the cancel button only
 * closes it. An empty button text hides that button.
 */
class PeaceGuideNoticeDialog(
    private val context: Context,
    val gameId: String,
    private val title: String,
    private val content: String,
    private val commit: String,
    private val cancel: String,
    private val commitRoute: String
) {

    /**
     * Each call builds and shows a new AppCenterDialog, so calling it twice shows two dialogs.
     */
    fun showDialog() {
        AppCenterDialog(
            context,
            title = title,
            desc = content,
            okBtnStr = commit,
            cancelBtnStr = cancel,
            okBtnClick = {
                if (commitRoute.isNotEmpty()) {
                    // Only a non-empty commitRoute is routed. An empty one leaves the commit
                    // button with AppCenterDialog's own behaviour.
                    RouterManage.executeRouter(context, commitRoute)
                }
            }
        ).showDialog()
    }
}
