/*
 * Loads wallet data (diamond goods, recent recharge records, apply history) and starts payments,
 * publishing each result through its own LiveData field. The Rx methods call WalletRepo,
 * subscribe, and tie each subscription to this view model with autoDispose. The two suspend
 * methods call MainApiService directly on the IO dispatcher and return their result to the caller
 * instead of posting it.
 */
package com.calmevel.zubajie.page.wallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.RechargeBean
import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletViewModel: RxViewModel()  {

    /**
     * Created lazily, so the repository exists only once the first Rx method is called.
     */
    private val mWalletRepo: WalletRepo by lazy { WalletRepo() }

    var mDiamondGoodsLD: MutableLiveData<ResponseBean<RechargeBean>> = MutableLiveData()

    val apiService: MainApiService = getDefaultApiService<MainApiService>()

    var mAliPayLD: MutableLiveData<ResponseBean<PayBean>> = MutableLiveData()

    var mWxPayLD: MutableLiveData<ResponseBean<PayBean>> = MutableLiveData()

    var mPayFailedLD: MutableLiveData<Throwable> = MutableLiveData()

    var mWalletRecentListLD: MutableLiveData<ResponseBean<List<RechargeRecordBean>>> = MutableLiveData()

    var mApplyHistoryLD: MutableLiveData<ResponseBean<List<RechargeRecordBean>>> = MutableLiveData()

    fun applyHistory(date: String, page: Int, pageSize: Int) {
        mWalletRepo.applyHistory(date, page, pageSize).subscribe({
            mApplyHistoryLD.value = it
        }, {
            // Most Rx methods post null on error, so observers must null-check before reading
            // data.
            mApplyHistoryLD.value = null
        }).autoDispose(this)
    }

    fun getDiamondGoods( type: Int) {
        mWalletRepo.getDiamondGoods(type).subscribe({
            mDiamondGoodsLD.value = it
        }, {
            mDiamondGoodsLD.value = null
        }).autoDispose(this)
    }

    fun walletPay(type: Int, money: Float) {
        mWalletRepo.walletPay(type, money).subscribe({
            // Only PAY_TYPE_ALI goes to mAliPayLD; every other type value, including unknown ones,
            // lands in mWxPayLD.
            if (type == RechargeActivity.PAY_TYPE_ALI) {
                mAliPayLD.value = it
            } else {
                mWxPayLD.value = it
            }
        }, {
            // Failures of both payment types share this one field, so an observer cannot tell from
            // it which type failed.
            mPayFailedLD.value = it
        }).autoDispose(this)
    }

    fun walletRecentList(page: Int, pageSize: Int) {
        mWalletRecentListLD.let { }
        mWalletRepo.walletRecentList(page, pageSize).subscribe({
            mWalletRecentListLD.value = it
        }, {
            mWalletRecentListLD.value = null
        }).autoDispose(this)
    }

    suspend fun isRealName(): Boolean {
        return withContext(Dispatchers.IO) {
            // Real-name status is read from idCardAuth on the type-2 diamond goods response. A
            // null response or missing flag counts as 0, so only exactly 1 returns true.
            val data = ApiRequest.safeApiRequestAwait { apiService.getDiamondGoods(2) }
            (data?.idCardAuth ?: 0) == 1
        }
    }

    fun jumpToRealName(context: Context) {
        ApiRequest.safeApiRequest<String> {
            setApi {
                ApiRequest.getDefaultApiService(MainApiService::class.java).realNameDetection()
            }
            // The returned string goes to the router as is, and only on success; no error handler
            // is set here.
            onSuccess {
                RouterManage.executeRouter(context, it)
            }
        }
    }


    suspend fun walletPayAwait(type: Int, monkey: Float): PayBean? {
        return withContext(Dispatchers.IO) {
            // Unlike walletPay, this posts nothing to mAliPayLD, mWxPayLD or mPayFailedLD.
            ApiRequest.safeApiRequestAwait { apiService.walletPay(type, monkey) }
        }
    }
}
