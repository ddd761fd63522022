/*
 * A confirmation dialog that shows a message with cancel and confirm buttons. Both buttons dismiss
 * it, and confirm then hands the click to the caller's listener. show() centres the window and
 * sizes it to 247 by 134 dp once the base dialog is showing.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;

public class EnsureDialog extends Dialog {

    public EnsureDialog(@NonNull Context context, String content, View.OnClickListener sureClick) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.hm_dialog_ensure, null, false);
        setContentView(view);

        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(content);

        // Looking this up on the dialog works only because setContentView has already run.
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sureClick runs, and sureClick must not be null or
                // tapping confirm throws.
                dismiss();
                sureClick.onClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // If getWindow() gives null, the catch keeps the dialog showing at its default size.
        try {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = HmVirtualDeviceUtils.dp2px(247, getContext());
            layoutParams.height = HmVirtualDeviceUtils.dp2px(134, getContext());
            getWindow().setAttributes(layoutParams);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
