/*
 * Runs a route from a short-lived activity: jump packs a type and a route string into an Intent,
 * and onCreate dispatches the route to RouterManage and then closes at once.
 */
package com.calmevel.router.proxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calmevel.router.RouterManage

class ProxyActivity : AppCompatActivity() {

    companion object {
        const val TYPE_ROUTER = "RouterType"

        @JvmStatic
        fun jump(context: Context, type: String, router: String) {
            val intent = Intent(context, ProxyActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("router", router)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type becomes empty, which matches no branch, so the activity only finishes.
        val type = intent.getStringExtra("type") ?: ""
        when(type){
            // Every isProxyRouter=true in the route is rewritten to false before dispatch; a
            // missing route is passed on as null.
            TYPE_ROUTER -> RouterManage.executeRouter(this@ProxyActivity,
                intent.getStringExtra("router")?.replace("isProxyRouter=true","isProxyRouter=false"))
        }
        this.finish()
    }
}
