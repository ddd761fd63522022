/*
 * Maps each supported payment app to its Android package name.
 */
package com.calmevel.pay.enums

enum class PayApp(val packageName:String){
    支付宝("com.eg.android.AlipayGphone"),
    微信("com.tencent.mm"),
    云闪付("com.unionpay");
}
