/*
 * Shows a download's percentage in a fixed 120dp square popup that does not take focus, with an
 * optional cancel button. The constructor stores showCancel and taskId, then runs initView, which
 * inflates the layout and wires the views, then initPopup, which hands that layout to the window.
 * setProgress updates both the text and the circular bar. Cancel pauses the task in
 * DownloadManager by taskId and closes the popup.
 */
package com.calmevel.zubajie.page.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ddxf.c.zhzx.R;
import com.calmevel.download.DownloadManager;

/**
 * window 浮窗显示下载进度
 */

public class DownloadProgressPopup extends PopupWindow {
    public TextView progressText;
    public TextView cancelView;
    public CircleProgressBarView progressBar;
    public View contentView;
    public boolean showCancel;
    public String taskId;

    public DownloadProgressPopup(Context context, boolean showCancel, String taskId) {
        super(context);
        this.showCancel = showCancel;
        this.taskId = taskId;
        // initView must run before initPopup, because initPopup passes contentView to the window
        // and that field is only set here.
        initView(context);
        initPopup();
    }

    /**
     * 改变进度
     *
     * @param progress 进度
     */
    @SuppressLint("SetTextI18n")
    public void setProgress(int progress) {
        // Negative values are ignored; for example 42 shows "42%" and fills the bar to 42.
        if (progress >= 0 && progressText != null) {
            progressText.setText(progress + "%");
            progressBar.setPercentage(progress);
        }
    }

    /**
     * 初始化浮窗
     */
    public final void initPopup() {
        setContentView(contentView);
        setWidth(SizeUtils.dp2px(120.0F));
        setHeight(SizeUtils.dp2px(120.0F));
        setFocusable(false);
        setOutsideTouchable(false);
        // A transparent background lets only the inflated layout's own shape show.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    public final void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress_dialog, null);
        progressBar = contentView.findViewById(R.id.mPbProgress);
        progressText = contentView.findViewById(R.id.mTvProgress);
        cancelView = contentView.findViewById(R.id.mTvCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task is paused, not removed, using the taskId given at construction.
                DownloadManager.INSTANCE.pauseTask(taskId);
                dismiss();
            }
        });
        // showCancel is read here, so it has to be assigned before initView is called.
        cancelView.setVisibility(showCancel? View.VISIBLE: View.GONE);
    }
}
