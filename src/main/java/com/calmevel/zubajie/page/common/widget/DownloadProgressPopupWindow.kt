package com.calmevel.zubajie.page.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.calmevel.download.DownloadManager
import com.ddxf.c.zhzx.R

/**
 * 浮窗显示安装包下载进度；showCancel 时带取消按钮（暂停 url 的下载任务并关闭浮窗）。
 */
class DownloadProgressPopupWindow(
    context: Context,
    showCancel: Boolean,
    private val url: String?
) : PopupWindow(context) {

    /**
     * This is inflated without a parent, so the layout's root size is ignored; the 120dp × 120dp
     * set below applies.
     */
    private val contentLayout: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_progress_dialog, null)
    private val progressText: TextView = contentLayout.findViewById(R.id.mTvProgress)
    private val cancelView: TextView = contentLayout.findViewById(R.id.mTvCancel)

    /**
     * With a null url, cancel only closes the window and no task is paused.
     */
    init {
        cancelView.setOnClickListener {
            url?.let { DownloadManager.pauseTask(it) }
            dismiss()
        }
        cancelView.visibility = if (showCancel) View.VISIBLE else View.GONE
        contentView = contentLayout
        width = SizeUtils.dp2px(120f)
        height = SizeUtils.dp2px(120f)
        // The window is not focusable and ignores outside touches, so the page below keeps input
        // while the download runs.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    /** 更新进度（0-100），负值忽略；42 显示为 "42%"。 */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        // Negative values leave the last shown percentage in place.
        if (progress >= 0) {
            progressText.text = "$progress%"
        }
    }
}
