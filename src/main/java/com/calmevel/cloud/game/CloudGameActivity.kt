/*
 * Hosts a cloud game session on top of BaseCloudGameActivity by supplying its layout, video view
 * and overlay view. initData starts the loading animation and launches the game. On success, the
 * overlay gets the video view and config, is attached to the video view, and the animation stops.
 * The companion jump starts the activity with the config bean as an extra.
 */
package com.calmevel.cloud.game

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.calmevel.cloud.game.base.BaseCloudGameActivity
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.databinding.LibCloudGameActivityCloudGameBinding
import com.calmevel.cloud.game.view.CloudGameView
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameActivity : BaseCloudGameActivity() {

    /**
     * Set only in getViewBinding; reading this lateinit earlier throws, so that call must come
     * before the other overrides use it.
     */
    private lateinit var viewBinding: LibCloudGameActivityCloudGameBinding

    override fun getCloudGameView(): CloudGameView {
        return CloudGameView(this).apply {
            id = CloudGameViewIds.cloudGameView
        }
    }

    override fun getViewBinding(): View {
        viewBinding = LibCloudGameActivityCloudGameBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initData() {
        viewBinding.loading.startAnim()
        launchGame()
    }

    override fun launchGameSucceed() {
        customView.initData(viewBinding.videoView, config)
        // Removing first lets a repeated success call re-add the overlay even though it already
        // has this parent.
        viewBinding.videoView.removeView(customView)
        viewBinding.videoView.addView(customView)
        viewBinding.loading.stopAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.loading.release()
    }

    override fun getVideoView(): HmcpVideoView {
        return viewBinding.videoView
    }

    companion object {

        fun jump(
            context: Context,
            bean: CloudGameConfigBean?
        ) {
            // A null bean only shows a short toast, and no activity is started.
            if (bean == null) {
                Toast.makeText(context, "配置异常，请稍后重试", Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent(context, CloudGameActivity::class.java)
            intent.putExtra("config", bean)
            context.startActivity(intent)
        }

    }

}
