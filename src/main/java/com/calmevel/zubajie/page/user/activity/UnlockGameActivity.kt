package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zubajie.databinding.ActivityUnlockGameBinding
import com.vallario.base.activity.BaseActivity

class UnlockGameActivity : BaseActivity<UnlockGameActivityViewModel, ActivityUnlockGameBinding>() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, UnlockGameActivity::class.java))
        }
    }

    override fun createdObserve() {
        // Every new orderInfo the view model emits launches the game; the value already held when
        // the screen is recreated is not launched again. Missing ids are passed as empty strings.
        val replayed = viewModel.orderInfo.value
        viewModel.orderInfo.observe(this) {
            if (it == null || it === replayed) return@observe
            StartGame.launch(
                it.outOrderId ?: "",
                it.orderNo ?: "",
                it.orderData ?: "",
                it.launcherInfoVo,
                it.launcherGameInfo
            )
        }
    }

    override fun initData() {
        viewBinding.unlockBtn.setOnEnableClickEvent {
            val text = viewBinding.inputView.text?.toString() ?: ""
            // An empty code shows a prompt and sends no unlock request.
            if (!TextUtils.isEmpty(text)) {
                viewModel.unlockGame(text)
            } else {
                showToast("请输入解锁码")
            }
        }
    }
}
