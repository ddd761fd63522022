package com.calmevel.zubajie.page.wallet

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.RechargeBean
import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import io.reactivex.Observable

/**
 * The wallet's requests (diamond goods, recharge orders, recharge records): through ApiService, on
 * io, delivered on the main thread, refused answers turned into errors.
 */
class WalletRepo {

    /**
     * A getter, so HttpManager is asked for the service on every request.
     */
    private val api: ApiService get() = HttpManager.getService(ApiService::class.java)

    /** Recharge records of a month ("yyyy-MM"), paged. */
    fun applyHistory(date: String, page: Int, pageSize: Int): Observable<ResponseBean<List<RechargeRecordBean>>> =
        api.applyHistory(date, page, pageSize).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())

    /** The goods on sale, the balance and the real-name state. */
    fun getDiamondGoods(type: Int): Observable<ResponseBean<RechargeBean>> =
        api.getDiamondGoods(type).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())

    /** Creates a recharge of money with the pay type (RechargeActivity.PAY_TYPE_*). */
    fun walletPay(type: Int, money: Float): Observable<ResponseBean<PayBean>> =
        api.walletPay(type, money).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())

    /** The latest wallet movements, paged. */
    fun walletRecentList(page: Int, pageSize: Int): Observable<ResponseBean<List<RechargeRecordBean>>> =
        api.walletRecentList(page, pageSize).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
}
