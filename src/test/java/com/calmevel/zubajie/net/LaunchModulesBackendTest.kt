package com.calmevel.zubajie.net

import android.graphics.Bitmap
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.api.CloudGameRepo
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.safety.check.activity.FaceVerifyActivityViewModel
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.calmevel.zhwmodule.repo.FileRepos
import com.calmevel.zubajie.page.order.OrderRepo
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launch modules (ZHW host, game launch, cloud game, safety check) get their answers from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaunchModulesBackendTest : BackendTestBase() {

    /** Logs in and rents account 104 for [hours]; returns the ZHW-side order id. */
    private fun rentedOrder(hours: Int): String {
        login("13800000001")
        val body = JsonObject().apply { addProperty("accountId", "104"); addProperty("rentHour", hours) }
        // The ZHW-side id is the order number with a "Z" in front, e.g. order number 123 gives
        // "Z123".
        return "Z" + await(OrderRepo().createOrder(body)).getOrThrow().data!!.orderNo
    }

    @Test
    fun fileReposUploadsToTheZhwHostAndReturnsTheStoredFileUrl() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val url = runBlocking { FileRepos().uploadImageByBitmap(1, bitmap) }
        // The base URL is escaped so its dots match literally. The file name must be all digits
        // followed by .png.
        assertTrue(url, url.matches(Regex(Regex.escape(server.baseUrl() + "files/") + "\\d+\\.png")))
    }

    @Test
    fun launchTypeOfAnOrderCarriesItsRentedTime() {
        val orderId = rentedOrder(3)
        val model = runBlocking { HttpApiHelper().queryLaunchType(orderId) }!!
        assertEquals(4, model.status)
        // 3 hours × 3 600 = 10 800. The field holds seconds, despite its name.
        assertEquals(3 * 3_600L, model.expireMilliSecond)     // seconds, as the launcher helper reads them
        // "Z-none" matches no order, and the helper answers null for it.
        assertEquals(null, runBlocking { HttpApiHelper().queryLaunchType("Z-none") })
    }

    @Test
    fun cloudOrderStatusIsValidOnlyForAnOrderInUse() {
        val orderId = rentedOrder(1)
        fun query(id: String): Boolean {
            // CloudGameSDK.config is global state, and each query overwrites the order id in it.
            CloudGameSDK.config = CloudGameConfigBean().apply { this.orderId = id; token = "t" }
            var answer: Boolean? = null
            CloudGameRepo().queryOrderStatus { ok, _ -> answer = ok }
            waitFor("order status") { answer != null }
            return answer!!
        }
        assertTrue(query(orderId))
        assertEquals(false, query("Z-none"))
    }

    @Test
    fun faceVerifyShowsThePluginBoundToTheUser() {
        login("13800000001")
        val vm = FaceVerifyActivityViewModel()
        vm.getUserPlugin()
        waitFor("plugin") { vm.pluginInfo.value != null }
        assertEquals("连点器", vm.pluginInfo.value!!.plugName)
        assertEquals(71L, vm.pluginInfo.value!!.id)
    }
}
