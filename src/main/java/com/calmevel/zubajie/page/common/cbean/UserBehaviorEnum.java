/*
 * Lists user-behavior tracking points. Each one pairs a numeric event code with whether it counts
 * unique visitors (UV) or page views (PV). Both values are fixed per constant by the constructor.
 */
package com.calmevel.zubajie.page.common.cbean;

public enum UserBehaviorEnum {
    //统计字段含义如下：
    //PV：page view  页面被浏览的次数
    //uv：unique visitor 独立访客数
    //用户行为埋点

    进入扫码上号账号详情用户数(310, StatisticType.UV),
    点击上号教程悬浮球用户数(302, StatisticType.UV),
    拉起筛选弹框用户数(400, StatisticType.UV),
    点击添加方案或选择方案的用户数(401, StatisticType.UV),
    点击底部_保存方案并筛选_的用户数(402, StatisticType.UV),
    信息流_筛选结果里选择了具体方案的用户数(403, StatisticType.UV),
    进入收藏页面的用户数(404, StatisticType.UV),
    点击编辑图标的用户数(405, StatisticType.UV),
    成功修改备注的用户数(406, StatisticType.UV),
    进入邀请好友页面的用户数(407, StatisticType.UV),
    进入_规则_页面的用户数(408, StatisticType.UV),
    点击底_分享好友领红包_的用户数(409, StatisticType.UV),
    账号详情分享埋点(417, StatisticType.UV),
    邀请页面分享埋点(418, StatisticType.UV),
    个人中心分享埋点(419, StatisticType.UV),
    果园入口分享埋点(420, StatisticType.UV),
    底部活动入口点击的uv(423, StatisticType.UV),
    底部活动入口点击的pv(424, StatisticType.PV),
    有热门账号提示的进入页面的uv(427, StatisticType.UV),
    有热门账号提示的进入页面的pv(428, StatisticType.PV),
    有热门账号提示的点击立即支付的uv(429, StatisticType.UV),
    有热门账号提示的点击立即支付的pv(430, StatisticType.PV),
    进入收藏页面的用户数PV(431, StatisticType.PV),
    收藏页面点击精选的用户数uv(432, StatisticType.UV),
    收藏页面点击精选的用户数pv(433, StatisticType.PV),
    信息流筛选浏览用户uv(434, StatisticType.UV),
    信息流筛选点击用户uv(435, StatisticType.UV),
    信息流筛选确认用户uv(436, StatisticType.UV),
    进入首单全返活动页(437, StatisticType.UV),
    点击首单全返账号(438, StatisticType.UV),
    点击首单全返规则(439, StatisticType.UV),

    点击详情页折扣套餐用户数(450, StatisticType.UV),
    点击详情页红包情况用户数(451, StatisticType.UV),

    穿搭进入账号详情页UV(458, StatisticType.UV),
    穿搭下单用户数(459, StatisticType.UV),


    ;
    /**
     * Callers read the code directly. Codes are not contiguous (310 and 302 come first, then 400
     * onward), so a code cannot be worked out from the ordinal.
     */
    public Integer code;
    /**
     * Several behaviors appear twice, once per type, with adjacent codes such as 423 for UV and
     * 424 for PV.
     */
    private StatisticType type;

    UserBehaviorEnum(Integer code, StatisticType type) {
        this.code = code;
        this.type = type;
    }

    public enum StatisticType {
        UV, PV
    }
}
