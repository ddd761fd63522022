/*
 * A full-screen floating dialog with a title, a description and one main button, shown through
 * EasyFloat under the tag GameCommonDialog. Tapping the button dismisses the float by that same
 * tag and then runs the callback.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwFloatCommonDialogBinding
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

class GameCommonDialog(context: Context, val title:String?,val desc:String?,val okBtn:String?,val callback:() -> Unit) : FrameLayout(context) {


    /**
     * Inflated without a parent and attached in init; a null title, desc or okBtn leaves that text
     * empty.
     */
    val viewBinding by lazy { ModuleZhwFloatCommonDialogBinding.inflate(LayoutInflater.from(context)) }

    init {

        addView(viewBinding.root)
        viewBinding.title.text = title
        viewBinding.desc.text = desc
        viewBinding.mainBtn.text = okBtn
        viewBinding.mainBtn.setOnClickListener { EasyFloat.dismiss("GameCommonDialog")
            callback.invoke()
        }
    }

    fun showDialog() {
        // Posted to the UI thread so that showDialog can be called from any thread; the tag set
        // here must match the one that dismiss uses.
        ThreadUtils.runOnUiThread {
            EasyFloat.with(context)
                .setMatchParent(widthMatch = true, heightMatch = true)
                .setLayout(this)
                .setAnimator(null)
                .setTag("GameCommonDialog")
                .setDragEnable(false)
                .setShowPattern(ShowPattern.ALL_TIME)
                .show()
        }
    }
}
