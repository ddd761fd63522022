/*
 * Converts dp and sp values to pixels. It prefers an app dimen resource looked up by a name built
 * from the value, and falls back to the system display metrics. Both public methods read the
 * Context from AppContextHelper, so setContext must have run for app resources to be used. With no
 * Context, a missing resource or any exception, the system conversion is returned.
 */
package com.vallario.expand.utils

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import com.vallario.expand.base.AppContextHelper

class UnitUtils {

    companion object {

        /**
         * Uses the system Resources rather than the app's, so the density comes from the device
         * display metrics and needs no Context.
         */
        private fun getDpBySystem(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        private fun getSpBySystem(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        fun getDpFloatByName(value: Float): Float {
            return try {
                // The resource name is built from the value. For 12.0 the trailing .0 is dropped,
                // giving dp_12. For 1.5 the dot becomes an underscore, giving dp_1_5.
                AppContextHelper.getContext()?.let { mContext ->
                    val name = if (value.toString().endsWith(".0")) {
                        "dp_$value".replace(".0", "").replace(".", "_")
                    } else {
                        "dp_$value".replace(".", "_")
                    }
                    val identifier =
                        mContext.resources.getIdentifier(name, "dimen", mContext.packageName)
                    // getIdentifier returns 0 when the app package has no dimen with that name.
                    if (identifier == 0) {
                        Log.e("library-expand", "没有找到dimen的name:${name},请检查...")
                        getDpBySystem(value)
                    } else {
                        mContext.resources.getDimension(identifier)
                    }
                } ?: getDpBySystem(value)
            } catch (e: Exception) {
                getDpBySystem(value)
            }
        }

        fun getSpFloatByName(value: Float): Float {
            return try {
                // Uses the same naming with an sp_ prefix, so 14.0 becomes sp_14, and still looks
                // it up as a dimen.
                AppContextHelper.getContext()?.let { mContext ->
                    val name = if (value.toString().endsWith(".0")) {
                        "sp_$value".replace(".0", "").replace(".", "_")
                    } else {
                        "sp_$value".replace(".", "_")
                    }
                    val identifier =
                        mContext.resources.getIdentifier(name, "dimen", mContext.packageName)
                    if (identifier == 0) {
                        Log.e("library-expand", "没有找到dimen的name:${name},请检查...")
                        getSpBySystem(value)
                    } else {
                        mContext.resources.getDimension(identifier)
                    }
                } ?: getSpBySystem(value)
            } catch (e: Exception) {
                getSpBySystem(value)
            }
        }
    }
}
