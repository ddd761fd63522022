/*
 * Abstract callback that the launch flow notifies at each stage: launch mode received, scan
 * parameters obtained, account and password delivered, and cloud, multi-platform or scan launch.
 * Subclasses must implement every hook. StartGame itself calls only onGetLaunchModel.
 */
package com.calmevel.zhwmodule.launch

import android.app.Activity
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams

abstract class StartGameEvent {
    // 云端登录
    abstract fun onCloudGameLaunch(orderId: String, zhbOrderId: String)

    // 获取扫描参数
    abstract fun onGetScanParams(
        orderId: String?,
        zhbOrderId: String?,
        data: ScanLaunchParamsBean,
        checkParams: ScanLoginCheckParams
    )

    // 直接给账号密码登录
    abstract fun onGetPassParams(context: Activity, orderId: String?, data: PassInfoBean)

    // 获取启动模式
    abstract fun onGetLaunchModel(orderId: String?, data: GameLaunchModelBean)

    // 多登
    abstract fun onMultiGameLaunch(orderId: String, zhbOrderId: String)

    // 扫描登录
    abstract fun onScanGameLaunch(context: Activity)
}
