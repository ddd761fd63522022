/*
 * A bottom bar with a next button and an optional previous button. Callers attach click actions
 * with onHandler and set the next label and the previous button's visibility with update; both
 * work on the same lazily inflated binding.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zhwmodule.databinding.ModuleZhwViewBottomActionBinding

class BottomActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr:Int = 0) : FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Inflated with attachToRoot false so that init adds the root exactly once; reading it in init
     * is what triggers the inflation.
     */
    private val viewBinding by lazy { ModuleZhwViewBottomActionBinding.inflate(LayoutInflater.from(context),this,false)  }

    init {
        addView(viewBinding.root)
    }

    /**
     * Each call replaces both listeners; when previousAction is left null, tapping previous does
     * nothing.
     */
    fun onHandler(nextAction:() ->Unit,previousAction:(() -> Unit)? = null) {
        viewBinding.tvNext.setOnClickListener { nextAction.invoke() }
        viewBinding.tvPrevious.setOnClickListener { previousAction?.invoke() }
    }

    fun update(nextTitle:String,showPrevious:Boolean = false) {
        viewBinding.tvNext.text = nextTitle
        if (showPrevious) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden previous button takes no space in the
            // layout.
            viewBinding.tvPrevious.visibility = View.GONE
        }
    }



}
