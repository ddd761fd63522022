/*
 * Holds the LiveData that the user-center screens observe, and fills each one from a single
 * network request. Most methods subscribe to an Rx stream from UserCenterRepo, hand the
 * subscription to autoDispose with this ViewModel, and write the result into one LiveData.
 * getUserBase and accountCollectList call MainApiService through the safeApiRequest builder
 * instead. On failure most fields are set to null, so observers must read null as an error.
 * getSettingStaticData reads userBaseLiveData, so it only shows the extra entry after getUserBase
 * has succeeded.
 */
package com.calmevel.zubajie.page.user.viewModel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.bean.CouponResponseBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.activity.UserPunishActivity
import com.calmevel.zubajie.page.user.bean.GemIncomeType
import com.calmevel.zubajie.page.user.bean.PunishBean
import com.calmevel.zubajie.page.user.bean.SettingData
import com.calmevel.zubajie.page.user.bean.UserBindInfoBean
import com.calmevel.zubajie.page.user.bean.UserHomeDetailBean
import com.calmevel.zubajie.page.user.fragment.CouponFrom
import com.calmevel.zubajie.page.user.repo.UserCenterRepo
import com.calmevel.zubajie.page.wallet.bean.GemListDetailBean
import com.google.gson.JsonObject
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import java.io.File

/**
 * Every result is written with LiveData's value setter, which must run on the main thread, so the
 * repo streams and safeApiRequest callbacks must deliver there.
 */
class UserCenterViewModel : RxViewModel() {
    val mUserRepo = UserCenterRepo()
    /**
     * Only getUserBase and accountCollectList use this service directly; every other request goes
     * through mUserRepo.
     */
    private val apiService: MainApiService = getDefaultApiService(MainApiService::class.java)
    /**
     * For the ResponseBean-typed fields below, a whole response means the request completed and
     * null means the stream reported an error.
     */
    var mBindInfoLD: MutableLiveData<ResponseBean<UserBindInfoBean>?> = MutableLiveData()
    var mOrderListLD: MutableLiveData<ResponseBean<List<OrderDetailBean>>?> = MutableLiveData()

    var mPunishRecordListLD: MutableLiveData<ResponseBean<List<PunishBean>>?> = MutableLiveData()
    var mPunishRecordDetailLD: MutableLiveData<ResponseBean<PunishBean>?> = MutableLiveData()
    /**
     * Holds the unwrapped coupon list rather than a ResponseBean: an empty list means success with
     * no data, and null means an error.
     */
    var mCouponListLD: MutableLiveData<List<CouponBean>?> = MutableLiveData()
    val userBaseLiveData = MutableLiveData<UserHomeDetailBean>()
    var accountCollectList: MutableLiveData<List<GameAccountBean>?> = MutableLiveData()
    /**
     * This field and mRecommendAccountsLDV2 are filled by the same repo call, so two observers can
     * keep separate results.
     */
    var mRecommendAccountsLD: MutableLiveData<ResponseBean<List<GameAccountBean>>?> = MutableLiveData()
    var mRecommendAccountsLDV2: MutableLiveData<ResponseBean<List<GameAccountBean>>?> = MutableLiveData()
    val mDeleteUserCollectLD: MutableLiveData<ResponseBean<Void>?> = MutableLiveData()
    var mFootPointListLD: MutableLiveData<ResponseBean<List<GameAccountBean>>?> = MutableLiveData()
    val mDeleteUserFootPointLD: MutableLiveData<ResponseBean<Void>?> = MutableLiveData()

    /**
     * Holds only the response data, so observers see null both when the request fails and when it
     * succeeds without data.
     */
    var mHeadIconLD: MutableLiveData<List<String>> = MutableLiveData()
    var mEditUserProfileLD: MutableLiveData<ResponseBean<String?>?> = MutableLiveData()
    /**
     * Keeps only the data string of the upload response and drops the rest of the ResponseBean.
     */
    var mUploadImageLD: MutableLiveData<String?> = MutableLiveData()

    var userGemWalletBillLD: MutableLiveData<ResponseBean<List<GemListDetailBean>>?> = MutableLiveData()

    fun deleteUserFootPoint(accountIds: List<String>) {
        mUserRepo.deleteUserFootPoint(accountIds)
            .subscribe({ response: ResponseBean<Void> ->
                mDeleteUserFootPointLD.value = response
            }, { throwable: Throwable? ->
                mDeleteUserFootPointLD.value = null
            }).autoDispose(this)
    }

    /**
     * body is forwarded unchanged; the full response, including any String data, is published.
     */
    fun editUserProfile(body: JsonObject) {
        mUserRepo.editUserProfile(body)
            .subscribe({ response: ResponseBean<String?> -> mEditUserProfileLD.value = response },
                { throwable: Throwable? -> mEditUserProfileLD.value = null }).autoDispose(this)
    }

    fun footPointList(pageNum: Int, pageSize: Int, status: Int, gameId: String, sort: Int) {
        mUserRepo.footPointList(pageNum, pageSize, status, gameId, sort)
            .subscribe({ response: ResponseBean<List<GameAccountBean>> ->
                mFootPointListLD.value = response
            }, { throwable: Throwable? ->
                mFootPointListLD.value = null
            }).autoDispose(this)
    }

    fun getBindInfo() {
        mUserRepo.bindInfo()
            .subscribe({ response: ResponseBean<UserBindInfoBean> -> mBindInfoLD.value = response },
                { throwable: Throwable? -> mBindInfoLD.value = null }).autoDispose(this)
    }

    /**
     * When from equals the rawValue of CouponFrom.我的优惠券, the list is read from userDiamondCoupons
     * inside a CouponResponseBean. Otherwise the history call returns the list directly as data.
     * In both branches, a successful response whose data is null becomes an empty list, so null
     * still marks only errors.
     */
    fun getCouponList(pageNum: Int, pageSize: Int, status: Int, from: Int) {
        if (from == CouponFrom.我的优惠券.rawValue) {
            mUserRepo.getCouponList(pageNum, pageSize, status)
                .subscribe({ couponListBeanResponseBean: ResponseBean<CouponResponseBean> ->
                    mCouponListLD.value =
                        couponListBeanResponseBean.data?.userDiamondCoupons ?: emptyList()
                },
                    { throwable: Throwable? -> mCouponListLD.value = null }).autoDispose(this)
        } else {
            mUserRepo.getCouponHistory(pageNum, pageSize, status)
                .subscribe({ couponListBeanResponseBean: ResponseBean<List<CouponBean>> ->
                    mCouponListLD.value = couponListBeanResponseBean.data ?: emptyList()
                },
                    { throwable: Throwable? -> mCouponListLD.value = null }).autoDispose(this)
        }
    }

    fun getGemWalletBill(
        date: String,
        incomeType: GemIncomeType,
        pageNum: Int,
        pageSize: Int,
    ) {
        // Unlike the other methods, a failure here still publishes a ResponseBean, so observers
        // receive a code instead of null.
        mUserRepo.getGemWalletBill(date, incomeType, pageNum, pageSize).subscribe({
            userGemWalletBillLD.value = it
        }, { e ->
            val code = (e as? ApiException)?.code ?: -1
            val msg = if (e is ApiException) e.msg ?: "" else ""
            userGemWalletBillLD.value = ResponseBean(code = code, msg = msg)
        }).autoDispose(this)

    }

    fun getHeadIcon() {
        mUserRepo.getHeadIcon().subscribe({ response: ResponseBean<List<String>?> ->
            mHeadIconLD.value = response.data
        }, { throwable: Throwable? -> mHeadIconLD.value = null }).autoDispose(this)
    }

    fun getOrderList(pageNum: Int, pageSize: Int, type: UserOrderActivity.OrderType) {
        mUserRepo.getOrderList(pageNum, pageSize, type)
            .subscribe({ response: ResponseBean<List<OrderDetailBean>> ->
                mOrderListLD.value = response
            }, { throwable: Throwable? ->
                mOrderListLD.value = null
            }).autoDispose(this)
    }

    fun getPunishRecordDetail(id: String) {
        mUserRepo.getPunishRecordDetail(id)
            .subscribe({ response: ResponseBean<PunishBean> ->
                mPunishRecordDetailLD.value = response
            }, { throwable: Throwable? -> mPunishRecordDetailLD.value = null }).autoDispose(this)
    }

    fun getPunishRecordList(pageNum: Int, pageSize: Int, type: UserPunishActivity.RecordType) {
        mUserRepo.getPunishRecordList(pageNum, pageSize, type)
            .subscribe({ listResponseBean: ResponseBean<List<PunishBean>> ->
                mPunishRecordListLD.value = listResponseBean
            }, { throwable: Throwable? -> mPunishRecordListLD.value = null }).autoDispose(this)
    }

    fun getRecommendAccounts(gameId: String, sceneSource: String) {
        mUserRepo.getRecommendAccounts(gameId, sceneSource)
            .subscribe({ response: ResponseBean<List<GameAccountBean>> ->
                mRecommendAccountsLD.value = response
            }, { throwable: Throwable? -> mRecommendAccountsLD.value = null }).autoDispose(this)
    }

    /**
     * Makes the same repo call as getRecommendAccounts and differs only in which LiveData receives
     * the result.
     */
    fun getRecommendAccountsV2(gameId: String, sceneSource: String) {
        mUserRepo.getRecommendAccounts(gameId, sceneSource)
            .subscribe({ response: ResponseBean<List<GameAccountBean>> ->
                mRecommendAccountsLDV2.value = response
            }, { throwable: Throwable? -> mRecommendAccountsLDV2.value = null }).autoDispose(this)
    }

    // Re-emits the cached value so observers receive it again
    fun getOldRecommendAccount() {
        // If nothing has been cached yet, observers receive null, which looks the same as a failed
        // request.
        mRecommendAccountsLDV2.value = mRecommendAccountsLDV2.value
    }

    /**
     * Builds a new list on every call, starting with two fixed entries: help center and settings.
     */
    fun getSettingStaticData(): ArrayList<SettingData> {
        val data = arrayListOf(
            SettingData(ItemType.我的帮助中心.ordinal, R.drawable.ic_help_center, "帮助中心", true),
            SettingData(ItemType.我的设置.ordinal, R.drawable.ic_setting, "设置", true),
        )
        // The nested run and let reduce to "mappOpen == 1", and both a missing user base and a
        // null mappOpen give false.
        val show = userBaseLiveData.value?.run {
            mappOpen?.let {
                mappOpen == 1
            } ?: false
        } ?: false
        // For example, mappOpen = 1 gives three items with the rental entry at index 0. A value of
        // 0, a null value, or a user base that was never loaded gives the two fixed items.
        if (show) {
            data.add(
                0, SettingData(
                    ItemType.我的账号出租.ordinal, R.drawable.ic_order_list, "账号出租", true
                )
            )
        }
        return data
    }

    fun getUserBase() {
        safeApiRequest {
            api = {
                apiService.getUserBase("")
            }
            onSuccess {
                userBaseLiveData.value = it
            }
            // Failures are ignored, so userBaseLiveData keeps any earlier value and
            // getSettingStaticData keeps using it.
            onFailed { errMsg, errCode -> }
        }
    }


    /**
     * The payment response itself is discarded, and the result reaches the UI only through
     * mPunishRecordDetailLD.
     */
    fun payPunishRecordBill(id: String) {
        mUserRepo.payPunishRecordBill(id)
            .subscribe({ response: ResponseBean<PunishBean> ->
                ToastUtils.showShort("已成功支付罚款")
                // The detail is fetched again after both success and failure. Only success shows
                // the toast, so the screen reflects the record's state on the server either way.
                getPunishRecordDetail(id)
            }, { throwable: Throwable? -> getPunishRecordDetail(id) }).autoDispose(this)
    }

    /**
     * Calls deleteUserCollect with the given ids and publishes the response to
     * mDeleteUserCollectLD.
     */
    fun setAccountCollect(accountIds: List<String>) {
        mUserRepo.deleteUserCollect(accountIds)
            .subscribe({ response: ResponseBean<Void> ->
                mDeleteUserCollectLD.value = response
                // Only a success sets the global collectStatusChange to 1, so other observers of
                // it can reload collection state; a failure leaves it untouched.
                GlobalLiveData.collectStatusChange.value = 1
            }, { throwable: Throwable? ->
                mDeleteUserCollectLD.value = null
            }).autoDispose(this)
    }

    fun uploadImage(type: Int, uploadFile: File) {
        mUserRepo.uploadImage(type, uploadFile)
            .subscribe({ response: ResponseBean<String?> ->
                mUploadImageLD.value = response.data
            }, { throwable: Throwable? ->
                mUploadImageLD.value = null
            }).autoDispose(this)
    }

    fun accountCollectList(
        pageNum: Int, pageSize: Int, gameId: String, state: Int, sort: Int,
    ) {
        safeApiRequest {
            // showToast is set false here, while getUserBase leaves the builder's default.
            showToast = false
            api = {
                apiService.accountCollectList(
                    pageNum, pageSize, gameId, state, sort
                )
            }
            onSuccess {
                accountCollectList.value = it
            }
            // Unlike getUserBase, a failure clears the field to null, so observers can tell that
            // the last request failed.
            onFailed { errMsg, errCode ->
                accountCollectList.value = null
            }
        }
    }
}
