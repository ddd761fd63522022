/*
 * Shows a compact card with a LauncherGameInfo's icon, name and version, with no download button
 * or click actions. setData stores the data and returns early on null, which leaves any earlier
 * contents on screen.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.safety.check.databinding.LibSafetyCheckComponentGameNotGameBinding

class GameComponentNotGame @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    var mData: LauncherGameInfo? = null

    private val viewBinding by lazy {
        LibSafetyCheckComponentGameNotGameBinding.inflate(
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
        isLauncher: Boolean = false
    ) {
        // mData is assigned before the null check, so a null call clears the stored data but not
        // the displayed fields.
        this.mData = data
        if (data == null) return
        viewBinding.imgIcon.load(data.gameIcon)
        viewBinding.tvName.text = data.name
        viewBinding.tvVersion.text = "版本：${data.version}"
        setUpUi()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }

}
