package resource

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Resource ids resolved against the application context: a colour resource id to its colour
 * value ([getColors], [rId]) and a drawable resource id to its drawable ([getDrawable2]).
 */
fun Int.getColors(): Int = ContextCompat.getColor(Utils.getApp(), this)

/**
 * Returns the colour value, the same as getColors, not a resource id.
 */
val Int.rId: Int
    get() = getColors()

fun Int.getDrawable2(): Drawable? = ContextCompat.getDrawable(Utils.getApp(), this)
