/*
 * Holds the session setup for one cloud game launch: order and data ids, access keys, user and
 * channel info, stream and timing settings, launch type, device details and auth data. It is
 * Serializable, so it can be passed between components in an Intent or Bundle. isRent tells rental
 * users apart by comparing userType.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import java.io.Serializable

@Keep
class CloudGameConfigBean : Serializable {
    var uid: Long? = 0
    var dataId: String? = ""
    var orderId: String? = ""


    var accessKeyId: String? = ""
    var accessKey: String? = ""
    var channelId: String? = ""
    var userId: String? = ""
    var userToken: String? = ""
    var userType: Int? = 0
    var ctoken: String? = ""
    var extraId: String? = ""
    var configInfo: String? = ""
    var packageName: String? = ""
    var appChannel: String? = ""
    /**
     * Most fields default to empty strings or zero, but streamType starts at 1.
     */
    var streamType: Int = 1
    var archiveFromUserId: String = ""
    var archiveFromBid: String = ""

    /**
     * Defaults to 60 * 1000 = 60000.
     */
    var noInputTime: Int = 60 * 1000
    /**
     * Starts at -1, unlike the other numeric fields, which start at zero or above.
     */
    var cidCacheInterval: Long = -1
    var cid: String? = ""

    var orientaion: Int? = 0

    /**
     * New configs default to the 托管 launch type until the caller sets another one.
     */
    var launchType: LaunchTypeEnum = LaunchTypeEnum.托管
    var authCode: String? = ""

    var archived: Boolean = false
    var countDownTimer: Int = 0
    var playTime: Int = 0
    var priority: Int = 0
    var openId: String? = ""
    var instantStatus: Boolean? = false

    var token: String? = ""




    var androidID: String? = ""
    var deviceModel: String? = ""
    var deviceBrand: String? = ""
    var insertSql: String? = ""
    var protoData: String? = ""
    /**
     * The result depends only on userType matching CloudGameSDK.RENT_USER_TYPE.
     */
    fun isRent(): Boolean {
        return userType == CloudGameSDK.RENT_USER_TYPE
    }

}
