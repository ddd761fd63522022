/*
 * An activity that gets VPN consent through VpnService.prepare, then either only reports the
 * result (permission mode) or starts NoFlowVpnServer. prepare returns null when consent already
 * exists; the activity then acts at once and finishes without showing the system dialog. Otherwise
 * it launches the consent intent and handles the answer in the result callback. Denial is reported
 * as false to ProxyCheckHelper.operationResultListener; in start mode, success is reported later
 * by the service.
 */
package com.calmevel.common.proxycheck

import res.LayoutIds
import res.ViewIds

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 *
 * @Description: VPN申请Activity
 *
 */
class VpnRequestActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VpnRequestActivity::class.java)
            // NEW_TASK lets a context that isn't an Activity start this screen. requestPermission
            // sets no such flag, so its context should be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun requestPermission(context: Context) {
            val intent = Intent(context, VpnRequestActivity::class.java)
            intent.putExtra("isRequestPermission", true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityVpnRequest)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val isRequestPermission = intent.getBooleanExtra("isRequestPermission", false)
        val notLoginTipLayout = findViewById<View>(ViewIds.permissionTipLayout)
        // The permission tip layout is shown only in permission mode.
        notLoginTipLayout.visibility = if (isRequestPermission) View.VISIBLE else View.GONE
        val tips = findViewById<TextView>(ViewIds.tipsText)
        tips.text = "为了保护您的上号和隐私安全，我们需要申请VPN权限"

        // The launcher is registered in onCreate because result launchers must be registered
        // before the activity reaches the started state.
        val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                if (isRequestPermission) {
                    ProxyCheckHelper.operationResultListener?.onResult(true)
                } else {
                    NoFlowVpnServer.start(this)
                }
            } else {
                // Any result other than OK, including the user backing out, is reported as false.
                ProxyCheckHelper.operationResultListener?.onResult(false)
            }
            finish()
        }
        // prepare returns null when this app already holds VPN consent, and otherwise returns the
        // system consent intent.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            resultLauncher.launch(intent)
        } else {
            if (isRequestPermission) {
                ProxyCheckHelper.operationResultListener?.onResult(true)
            } else {
                NoFlowVpnServer.start(this)
            }
            finish()
        }
    }
}
