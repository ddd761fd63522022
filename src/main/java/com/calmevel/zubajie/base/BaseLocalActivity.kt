/*
 * Reports a tracking event of type 业务埋点 for this activity class when it is created and again when
 * it is destroyed. The second report carries the milliseconds the activity stayed open.
 */
package com.calmevel.zubajie.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.vallario.base.viewmodel.BaseViewModel

abstract class BaseLocalActivity<VM : BaseViewModel, VB : ViewBinding> : com.vallario.base.activity.BaseActivity<VM, VB>() {

    /**
     * An open event sends an empty bhvValue. A stay event sends the elapsed milliseconds as a
     * string, for example 4200 if onDestroy runs 4200 ms after createTime.
     */
    private fun autoReport(isOpen: Boolean) {
        val time =
            if (isOpen) {
                ""
            } else {
                "${(System.currentTimeMillis() - createTime)}"
            }
        getTrackBuilder()
            .setTrackType(TrackType.业务埋点)
            .addParams("bhvValue", time)
            .addParams("bhvType", if (isOpen) "open" else "stay")
            .addParams("pageId", this::class.java.name)
            .submit()
    }

    private var createTime: Long = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the stay time excludes the base class's creation work.
        createTime = System.currentTimeMillis()
        autoReport(true)
    }

    override fun onDestroy() {
        autoReport(false)
        super.onDestroy()
    }

    /**
     * Subclasses can override this to supply a preconfigured builder, and it is called once per
     * report.
     */
    open fun getTrackBuilder(): TrackBuilder {
        return TrackBuilder()
    }
}
