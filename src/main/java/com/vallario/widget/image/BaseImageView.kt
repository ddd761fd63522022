package com.vallario.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Common parent of the library's image views. */
open class BaseImageView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet)
