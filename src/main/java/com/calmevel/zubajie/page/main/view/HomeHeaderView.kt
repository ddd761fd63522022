/*
 * Puts the home header layout inside this FrameLayout and opens GameSearchActivity when the search
 * row is tapped, passing the game id last given through setGameId.
 */
package com.calmevel.zubajie.page.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewHomeHeaderBinding
import com.calmevel.zubajie.page.search.activity.GameSearchActivity

class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding by lazy {
        ViewHomeHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Starts empty rather than null, and the click listener reads it only at tap time, so
     * setGameId may be called any time after construction.
     */
    private var gameId: String? = ""

    init {
        addView(viewBinding.root)
        viewBinding.llGameSearch.setOnClickListener {
            GameSearchActivity.startActivity(
                context,
                gameId
            )
        }
    }

    fun setGameId(gameId: String?) {
        this.gameId = gameId
    }

}
