/*
 * Carries system configuration values as one Serializable holder, mixing nullable settings,
 * required strings and defaulted flags, with nested beans for update, global countdown, launcher
 * game and member popup; the Keep annotation stops code shrinking from removing or renaming it.
 */
package com.calmevel.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kotlin callers may omit only update, qiyuHeader, hideDownloadLauncher and listDefaultSort; every
 * other parameter must be passed, and splashUrl, zhbWsDomain and monkeyWsDomain must be non-null.
 */
@Keep
class SysConfigBean(
    var update: AppUpdateBean? = null,
    var userPrivacyAgreement: String?,//	用户隐私协议	
    var splashUrl: String,//	启动页	
    var safeCheckEmulatorShow: String?,//	检测到模拟器是否提示	
    var safeCheckPlugShow: String?,//	检测到外挂，是否提示	
    var safeCheckSignErrorShow: String?,//	检测到篡改签名，是否提示	
    var safeCheckRootShow: String?,//	检测到ROOT，是否提示	
    var safeCheckRootIntercept: String?,//	关闭root拦截	
    var globalTime: GlobalTimeBean?,//	全局倒计时	
    var zhbWsDomain: String,//	版本切换淘号宝域名	
    var monkeyWsDomain: String,//	版本切换猴王域名	
    var isSafeCheckRootIntercept: Boolean?,
    var shopShow: Int?,//	商铺开关	
    var facePageTips: String?,//	实名认证问题弹窗人脸识别常见问题及解决方案	
    var isShowDetailGuide: Int?, //	是否展示详情页引导
    var isThirdLoginStatus: Int?, //	是否展示第三方账号信息
    var dunSwitch: String?,
    var kefuChannel: Int?,
    var launcherInfo: LauncherGameInfo?,
    var collectAccountHeaderUrl: String?,
    var userAccountHeaderUrl: String?,
    var showPersonalizedRecommend: Int?,
    var qiYuServiceWebUrl: String?,
    var isLoadingWebView: Boolean?,
    var showMemberPop: CommonPropVo?,
    var qiyuHeader: Boolean = true,
    var hideDownloadLauncher: Boolean = false,
    var listDefaultSort: Int? = null,

    ) : Serializable
