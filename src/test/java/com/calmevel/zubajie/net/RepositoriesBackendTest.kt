package com.calmevel.zubajie.net

import com.calmevel.httpmodule.ApiException
import com.calmevel.zubajie.page.detail.repo.AccountDetailRepo
import com.calmevel.zubajie.page.home.AccountRepo
import com.calmevel.zubajie.page.home.HomeRepo
import com.calmevel.zubajie.page.order.OrderRepo
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.search.repo.SearchRepo
import com.calmevel.zubajie.page.user.fragment.UserCouponListFragmentViewModel
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.WalletViewModel
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.user.repo.UserCenterRepo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each repository in the build gets its answers from the backend stand-in through Retrofit/OkHttp. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesBackendTest : BackendTestBase() {

    /**
     * pageSize is 2 and pages start at 0. Page 0 holds the first two accounts of the game, and
     * page 1 holds the next two.
     */
    private fun accountsBody(gameId: String, page: Int) = JsonObject().apply {
        addProperty("gameId", gameId); addProperty("pageNum", page); addProperty("pageSize", 2)
    }

    @Test
    fun homeListsGamesAndPagesAccountsFilteredByGame() {
        val home = HomeRepo()
        // take(1) checks only the first game of the list.
        assertEquals(listOf("王者荣耀"), await(home.gameList()).getOrThrow().data!!.take(1).map { it.name })
        val first = await(home.getAccounts(accountsBody("1", 0))).getOrThrow().data!!
        val second = await(home.getAccounts(accountsBody("1", 1))).getOrThrow().data!!
        assertEquals(listOf("101", "102"), first.map { it.id })
        assertEquals(listOf("103", "104"), second.map { it.id })
        // The filter must leave out accounts of other games on both pages.
        assertTrue((first + second).all { it.gameId == "1" })
    }

    @Test
    fun accountDetailIsTheAccountAskedFor() {
        val detail = await(AccountDetailRepo().getAccountDetail("201")).getOrThrow().data!!
        assertEquals("201", detail.id)
        assertEquals("和平 战神 玛莎拉蒂", detail.title)
    }

    @Test
    fun searchFindsAccountsByKeyword() {
        val found = await(SearchRepo().getSearchAccounts(null, "雷神", 0, 10)).getOrThrow().data!!
        assertEquals(listOf("301"), found.map { it.id })
        val words = await(SearchRepo().getKeywordAssociation(null, "典藏")).getOrThrow().data!!
        assertEquals(listOf("王者 荣耀王者 典藏皮肤"), words.map { it.keyword })
    }

    @Test
    fun phoneLoginNeedsTheCodeTheServerSent() {
        val repo = AccountRepo()
        val phone = "13800000001"
        await(repo.sendLoginVCode(phone, 0)).getOrThrow()
        val code = server.lastCode(phone)
        // The wrong code is chosen so that it can never equal the code that was sent.
        val refused = await(repo.postPhoneLogin(phone, if (code == "000000") "111111" else "000000"))
        // A refused login reaches the subscriber's error path as an ApiException carrying the
        // server's code.
        assertEquals(40000, (refused.exceptionOrNull() as ApiException).code)
        val bean = await(repo.postPhoneLogin(phone, code)).getOrThrow().data!!
        assertEquals("9001", bean.userId)
        assertFalse(bean.token.isNullOrEmpty())
    }

    @Test
    fun createdOrderIsListedForItsUserOnly() {
        login("13800000001")
        val body = JsonObject().apply { addProperty("accountId", "104"); addProperty("rentHour", 2) }
        val created = await(OrderRepo().createOrder(body)).getOrThrow().data!!
        assertEquals("王者 钻石 新手号", created.accountTitle)
        // The card lists this order alone, since the user has no other orders.
        assertEquals(listOf(created.orderNo), await(HomeRepo().getOrderCard()).getOrThrow().data!!.map { it.orderNo })
        assertEquals("104", await(OrderRepo().getOrderDetail(created.orderNo!!)).getOrThrow().data!!.accountId)
        // The second login replaces the saved login bean, so later requests are made as that user.
        login("13800000002")
        assertTrue(await(HomeRepo().getOrderCard()).getOrThrow().data!!.isEmpty())
    }

    @Test
    fun couponViewModelShowsTheUsersUsableCoupons() {
        login("13800000001")
        val vm = UserCouponListFragmentViewModel()
        var coupons: List<CouponBean>? = null
        vm.couponData.observeForever { coupons = it }
        vm.getCouponList(0, 1)
        waitFor("coupons") { coupons != null }
        assertEquals(listOf("新人红包", "周末券"), coupons!!.map { it.couponName })
    }

    @Test
    fun walletShowsBalanceAndPaymentAnswersUnpaid() {
        login("13800000001")
        val vm = WalletViewModel()
        vm.getDiamondGoods(1)
        waitFor("goods") { vm.mDiamondGoodsLD.value != null }
        // The balance is compared as a double, within 0.001.
        assertEquals(50.0, vm.mDiamondGoodsLD.value!!.data!!.balance!!.toDouble(), 0.001)
        assertTrue(runBlocking { vm.isRealName() })
        vm.walletPay(RechargeActivity.PAY_TYPE_ALI, 10f)
        waitFor("pay") { vm.mAliPayLD.value != null }
        assertEquals("unpaid", vm.mAliPayLD.value!!.data!!.payment)
        assertNotEquals(null, vm.mAliPayLD.value!!.data!!.tradeNo)
    }

    @Test
    fun userCentreBindInfoAndCommonBehaviourUpload() {
        login("13800000001")
        val info = await(UserCenterRepo().bindInfo()).getOrThrow().data!!
        assertEquals("13800000001", info.phone)
        val event = JsonObject().apply { addProperty("itemId", "104"); addProperty("bhvType", "click") }
        // Only a non-null result is required here. Arrival is checked on the server side, where
        // Gson's JsonObject compares by content.
        assertNotEquals(null, CommonRepo().recommendBehaviorBatch(JsonArray().apply { add(event) }))
        waitFor("upload") { server.trackEvents().contains(event) }
    }
}
