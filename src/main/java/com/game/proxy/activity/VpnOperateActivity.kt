/*
 * Gets VPN consent, then starts VpnProxyService with the launching action. openVpn either shows
 * the system consent screen or, if consent already exists, calls onActivityResult directly with
 * RESULT_OK. onActivityResult then starts or closes the proxy and always finishes the activity.
 */
package com.game.proxy.activity

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.game.proxy.GameProxy
import com.game.proxy.R
import com.game.proxy.service.VpnProxyService

class VpnOperateActivity : AppCompatActivity() {
    private val VPN_REQUEST_CODE=0x0F
    private var action =""
    companion object{
        /**
         * NEW_TASK lets this start from a non-activity context; a null context starts nothing.
         */
        fun openVpn(context: Context?) {
            val intent = Intent(context, VpnOperateActivity::class.java)
            intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "ACTION_PROXY_VPN_OPEN"
            context?.startActivity(intent)
        }
    }

    private fun openVpn() {

        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, VPN_REQUEST_CODE)
            // Marks the consent screen as showing; onDestroy clears the flag.
            GameProxy.isOpenConfirmDialog.set(true)
        } else {
            // VPN permission already granted
            onActivityResult(VPN_REQUEST_CODE,RESULT_OK,null)
        }
    }
    private fun openVpnService() {
        val intent = Intent(this, VpnProxyService::class.java)
        intent.action = action
        startService(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode == VPN_REQUEST_CODE) {
                openVpnService()
            }
            // Refused consent closes the proxy only for the open action; any other action just
            // finishes.
            RESULT_CANCELED ->
                if (action=="ACTION_PROXY_VPN_OPEN"){
                    GameProxy.closeProxyService(this)
                }

        }
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vpn_operate)
        // Must be read before openVpn, since the service intent and the cancel branch both use it.
        action = intent.action ?: ""
        openVpn()
    }

    override fun onDestroy() {
        super.onDestroy()
        GameProxy.isOpenConfirmDialog.set(false)
    }
}
