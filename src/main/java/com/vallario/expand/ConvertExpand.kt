/*
 * Converts a number in dp, sp, px, inches, millimeters or points into pixels. The dp and sp forms
 * go through UnitUtils. The others call TypedValue.applyDimension with the system display metrics,
 * not the metrics of a particular Context. The Int forms truncate the float result toward zero, so
 * 2.7 becomes 2.
 */
package com.vallario.expand

import android.content.res.Resources
import android.util.TypedValue
import com.vallario.expand.utils.UnitUtils

val Int.dp: Int
    get() {
        return UnitUtils.getDpFloatByName(this * 1f).toInt()
    }


val Int.px: Int
    get() {
        // COMPLEX_UNIT_PX returns the value unchanged, so 5.px is 5.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, this * 1f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }


val Int.sp: Int
    get() {
        return UnitUtils.getSpFloatByName(this * 1f).toInt()
    }


val Int.inn: Int
    get() {
        // Inches are multiplied by the display's xdpi, so at an xdpi of 440, 1.inn is 440.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_IN, this * 1f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }


val Int.mm: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, this * 1f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }


val Int.pt: Int
    get() {
        // A point is 1/72 inch, so at an xdpi of 432, 10.pt gives 60.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT, this * 1f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }




val Float.dp: Float
    get() {
        return UnitUtils.getDpFloatByName(this)
    }

val Float.px: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, this,
            Resources.getSystem().displayMetrics
        )
    }

val Float.sp: Float
    get() {
        return UnitUtils.getSpFloatByName(this)
    }

val Float.inn: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_IN, this,
            Resources.getSystem().displayMetrics
        )
    }

val Float.mm: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, this,
            Resources.getSystem().displayMetrics
        )
    }

val Float.pt: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT, this,
            Resources.getSystem().displayMetrics
        )
    }
