/*
 * Shows a full-screen, non-draggable floating window with a countdown and one button. Pressing the
 * button kills the package set by setTargetGame through MultiAppHelper, then closes the window.
 * setTargetGame must come before show, because show throws if the package is still empty. As in
 * the renewal window, EasyFloat callbacks keep TAG registered in MultiAppFloatWindowManage while
 * the window exists.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxTimeOutBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

/**
 * 时间上提示框
 */
class SandBoxTimeOutDialog : LinearLayout {
    private val viewBinding by lazy { ModuleZhwDialogSandBoxTimeOutBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Stays empty until setTargetGame runs; show refuses an empty value.
     */
    private var targetPackage = ""
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)
        viewBinding.okBtn.setOnClickListener {
            // The helper is built from whichever activity is on top when the button is pressed.
            MultiAppHelper(ActivityUtils.getTopActivity()).actionKill(targetPackage)
            dismiss()
        }
    }

    /**
     * 设置剩余时间
     */
    fun setRemainingTime(remainingTime: Long): SandBoxTimeOutDialog {
        // Unlike the renewal dialog, this passes true to start and sets no completion callback.
        viewBinding.timer.start(remainingTime, true)
        return this
    }
    fun setTargetGame(targetPackage:String):SandBoxTimeOutDialog{
        this.targetPackage = targetPackage
        return this
    }

    /**
     * 显示弹窗
     */
    fun show() {
        ThreadUtils.runOnUiThread {
            if (targetPackage.isEmpty()) {
                // This is thrown inside the UI-thread block, so a caller on another thread never
                // receives it.
                throw Exception("${SandBoxTimeOutDialog::class.java.name}请设置targetPackage")
            }
            // A null animator and match-parent size make the window cover the screen with no show
            // animation.
            EasyFloat.with(context.applicationContext)
                .setLayout(this)
                .setDragEnable(false)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)
                .setAnimator(null)
                .setMatchParent(widthMatch = true, heightMatch = true)
                .registerCallback {
                    createResult { isCreate, _, _ ->
                        if (isCreate) { MultiAppFloatWindowManage.addTag(TAG) }
                    }
                    show { MultiAppFloatWindowManage.addTag(TAG) }
                    dismiss { MultiAppFloatWindowManage.removeTag(TAG) }
                }.show()
        }
    }


    companion object {
        /**
         * This tag differs from the renewal dialog's, so each window can be shown and dismissed on
         * its own.
         */
        const val TAG = "SandBoxCenterTimerDialog"
        fun dismiss() {
            if (EasyFloat.isShow(TAG)) {
                EasyFloat.dismiss(TAG)
            }
        }
    }


}
