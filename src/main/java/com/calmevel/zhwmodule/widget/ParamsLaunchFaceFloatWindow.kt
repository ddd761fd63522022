/*
 * A floating notice with a message and an OK button. updateData fills in the message and stores
 * packageName and openid. Tapping OK opens the face check, posts GameFaceCheckReturnOrderPageEvent
 * on the default EventBus, dismisses the float under TAG and logs out of the Tencent game for the
 * stored package.
 */
package com.calmevel.zhwmodule.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.bean.GameFaceCheckReturnOrderPageEvent
import com.calmevel.zhwmodule.launch.utils.TencentGameUtils
import com.calmevel.zhwmodule.utils.LaunchUtils
import com.lzf.easyfloat.EasyFloat

class ParamsLaunchFaceFloatWindow : FrameLayout {

    companion object {
        const val TAG = "ParamsLaunchFaceFloatWindow"
    }

    constructor(context:Context) : this(context,null)

    /**
     * Starts empty and keeps its last non-null value, because updateData skips null arguments.
     */
    private var packageName:String? = ""

    private var openid:String? = ""

    private val toastText:TextView
    private val okBtn:FrameLayout

    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs) {
        inflate(context, LayoutIds.paramsLaunchFaceFloatWindow,this)
        toastText = findViewById(ViewIds.toastText)
        okBtn = findViewById(ViewIds.okBtn)

        // The face check is opened and the event is posted before the float is dismissed; the
        // logout uses whatever packageName updateData last stored.
        okBtn.setOnClickListener {
            LaunchUtils.openFaceCheck(context)
            EventBus.getDefault().post(GameFaceCheckReturnOrderPageEvent())
            EasyFloat.dismiss(TAG)
            TencentGameUtils.loginOutTencentGame(packageName)
        }
    }

    /**
     * A null argument leaves its current value unchanged, so callers can update just one field.
     */
    fun updateData(openid:String?,packageName:String?,message:String?) {
        openid?.let { this.openid = it }
        packageName?.let { this.packageName = it }
        message?.let { toastText.text = message }
    }
}
