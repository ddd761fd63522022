/*
 * Checks whether each payment app listed in PayApp is installed. Every public helper passes one
 * PayApp package name to isInstall, which asks PackageManager for that package.
 */
package com.calmevel.pay.utils

import android.content.Context
import com.calmevel.pay.enums.PayApp

class PayAppUtils private constructor(){
    companion object{
        private fun isInstall(context: Context,packageName: String?):Boolean{
            return try {
                // A package that isn't installed makes getPackageInfo throw, and the catch turns
                // that into false. A null name is looked up as an empty string.
                context.packageManager.getPackageInfo(packageName ?: "",0) != null
            }catch (e:Exception){
                e.printStackTrace()
                false
            }
        }

        fun isInstallAliPay(context: Context):Boolean{
            return isInstall(context,PayApp.支付宝.packageName)
        }

        fun isInstallUnionpay(context: Context):Boolean{
            return isInstall(context,PayApp.云闪付.packageName)
        }

        fun isInstallWechat(context: Context):Boolean{
            return isInstall(context,PayApp.微信.packageName)
        }
    }
}
