/*
 * Shows one LauncherGameInfo as a card with its icon, name, developer, version and size, and a
 * DownloadComponent bound to its download URL. setData stores the data and returns early on null,
 * which leaves any earlier contents on screen. Otherwise it fills the fields and sets click routes
 * for the agreement web page and the app detail page.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.router.RouterManage
import com.calmevel.router.expand.toRouter
import com.calmevel.safety.check.databinding.LibSafetyCheckComponentGameBinding

class GameComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null,
) : FrameLayout(context, attributeSet) {
    var mData: LauncherGameInfo? = null

    private val viewBinding by lazy {
        LibSafetyCheckComponentGameBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(viewBinding.root)
    }

    private fun setUpUi() {

    }


    fun setData(
        data: LauncherGameInfo?,
        isLauncher: Boolean = false,
    ) {
        // Both URLs are logged, but only downloadUrl is passed to the download button.
        LogUtils.d("下载链接${data?.originalDownloadUrl}")
        LogUtils.d("下载链接format${data?.downloadUrl}")
        this.mData = data
        if (data == null) return
        viewBinding.imgIcon.load(data.gameIcon)
        viewBinding.tvName.text = data.name
        // Nullable fields are replaced with empty strings because DownloadComponent.setData takes
        // non-null values.
        viewBinding.downloadComponent.setData(
            url = data.downloadUrl, data.packageName ?: "",
            data.version ?: "", data.appSign ?: "", isLauncher
        )
        viewBinding.tvCompany.text = data.developer.toString()
        viewBinding.version.text = "版本:${data.version}  ${data.size}"
        viewBinding.tvAgreement.setOnClickListener {
            // Opens the web route with the agreement value as its url query parameter.
            RouterManage.executeRouter(context, "/web?url=${data.agreement}".toRouter())
        }
        viewBinding.appDetail.setOnClickListener {
            RouterManage.executeRouter(context, data.route)
        }
        setUpUi()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }

}
