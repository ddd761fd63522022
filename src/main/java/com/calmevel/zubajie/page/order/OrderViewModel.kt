/*
 * Runs the order screens' network calls and publishes each result through its own LiveData. Calls
 * go either through OrderRepo as Rx streams, each handed to autoDispose with this ViewModel, or
 * through MainApiService inside safeApiRequest blocks. Most failure paths post null, so observers
 * must read null as failure. A successful order detail can chain into queryLoginData, which fills
 * passInfo. settlementOrder and verifyBeforeRequestRefund switch mLoadingViewLD on before their
 * request and off in onHideLoading, and act on the top activity when they succeed.
 */
package com.calmevel.zubajie.page.order

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.utils.BusinessType
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.order.bean.ComplaintBean
import com.calmevel.zubajie.page.order.bean.ComplaintRecordBean
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.google.gson.JsonObject
import com.vallario.base.livedata.SingleLiveEvent
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class OrderViewModel : RxViewModel() {
    /**
     * The repository is built lazily, on the first method that uses it.
     */
    private val mOrderRepo by lazy { OrderRepo() }
    private val apiService: MainApiService

    /**
     * The service is fetched once per ViewModel and shared by every safeApiRequest method below.
     */
    init {
        apiService = getDefaultApiService(MainApiService::class.java)
    }

    /**
     * Only queryLoginData writes this, through the bridge callback.
     */
    var passInfo = MutableLiveData<PassInfoBean>()

    var mOrderDetailLD = MutableLiveData<ResponseBean<OrderDetailBean>>()
    var mFirstGetOrderDetailLD = MutableLiveData<OrderDetailBean>()
    /**
     * Starts true and is cleared after the first successful order detail, so
     * mFirstGetOrderDetailLD is set at most once per ViewModel instance.
     */
    private var firstGetOrderDetail = true
    var mComplaintOrderLD = MutableLiveData<ResponseBean<Void>>()
    var mComplaintTypeListLD = MutableLiveData<ResponseBean<List<ComplaintBean>>>()
    var mComplaintListLD = MutableLiveData<ResponseBean<List<ComplaintRecordBean>>>()
    var mUploadImageLD = MutableLiveData<ResponseBean<String>>()
    var mConfirmOrderLD = MutableLiveData<ConfirmOrderBean>()
    var mCreateOrderLD = MutableLiveData<ResponseBean<OrderDetailBean>>()
    var mAccountDetailForOrderLD = MutableLiveData<AccountDetailBean>()
    var mCheckCreateOrderLD = MutableLiveData<ResponseBean<Void>>()
    /**
     * The type is Void, so the value is always null; observers only learn that the event happened.
     */
    var mDirectPayOrderLD = MutableLiveData<Void>()

    val mLoadingViewLD = SingleLiveEvent<Boolean>()

    /**
     * On success the response goes to mCheckCreateOrderLD. An ApiException whose code equals
     * USER_NO_BALANCE_V2 goes to mDirectPayOrderLD instead, and any other error posts null to
     * mCheckCreateOrderLD.
     */
    fun checkCreateOrder(accountId: String, number: String) {
        val disposable = mOrderRepo.checkCreateOrder(accountId, number).subscribe({
            mCheckCreateOrderLD.value = it
        }, {
            if (it is ApiException && it.code == RxSchedulers.USER_NO_BALANCE_V2) {
                mDirectPayOrderLD.value = null
            } else {
                mCheckCreateOrderLD.value = null
            }
        })
        disposable.autoDispose(this)
    }

    fun complaintOrder(body: JsonObject) {
        val disposable = mOrderRepo.complaintOrder(body).subscribe({
            mComplaintOrderLD.value = it
        }, {
            mComplaintOrderLD.value = null
        })
        disposable.autoDispose(this)
    }

    fun complaintTypeListV2(orderNo: String) {
        val disposable = mOrderRepo.complaintTypeListV2(orderNo).subscribe({
            mComplaintTypeListLD.value = it
        }, {
            mComplaintTypeListLD.value = null
        })
        disposable.autoDispose(this)
    }

    fun createOrder(body: JsonObject) {
        val disposable = mOrderRepo.createOrder(body).subscribe({
            mCreateOrderLD.value = it
        }, {
            mCreateOrderLD.value = null
        })
        disposable.autoDispose(this)
    }

    fun getComplaintList(orderNo: String) {
        val disposable = mOrderRepo.getComplaintList(orderNo).subscribe({
            mComplaintListLD.value = it
        }, {
            mComplaintListLD.value = null
        })
        disposable.autoDispose(this)
    }

    fun getOrderDetail(orderNo: String) {
        val disposable = mOrderRepo.getOrderDetail(orderNo).subscribe({
            mOrderDetailLD.value = it
            // Login data is fetched only when accountStartType and orderStatus are both 1. A null
            // response or null data fails the check, and a missing outOrderId is passed on as an
            // empty string.
            if (it?.data?.accountStartType == 1 && it.data?.orderStatus == 1) {
                val originId = it.data?.outOrderId ?: ""
                queryLoginData(originId)
            }
            // This runs only after a success and after mOrderDetailLD is set. A failed first
            // request leaves the flag true, so the next success still counts as the first.
            if (firstGetOrderDetail) {
                //首次进入
                mFirstGetOrderDetailLD.value = it.data
                firstGetOrderDetail = false
            }
        }, {
            mOrderDetailLD.value = null
        })
        disposable.autoDispose(this)
    }

    /**
     * Uses the same error split as checkCreateOrder and writes the same two LiveData, so observers
     * can't tell which method produced a value.
     */
    fun preCreateOrder(body: JsonObject) {
        val disposable = mOrderRepo.preCreateOrder(body).subscribe({
            mCheckCreateOrderLD.value = it
        }, {
            if (it is ApiException && it.code == RxSchedulers.USER_NO_BALANCE_V2) {
                mDirectPayOrderLD.value = null
            } else {
                mCheckCreateOrderLD.value = null
            }
        })
        disposable.autoDispose(this)
    }

    /**
     * A relet shares mCreateOrderLD with createOrder, and its failure also posts null there.
     */
    fun reletOrder(body: JsonObject) {
        val disposable = mOrderRepo.reletOrder(body).subscribe({
            mCreateOrderLD.value = it
        }, {
            mCreateOrderLD.value = null
        })
        disposable.autoDispose(this)
    }

    fun uploadImage(type: String, imagePath: String, originPath: String) {
        //重命名文件名称
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        // The upload name has the form uuid_yyyyMMdd_HHmmss.jpg, with the time taken from the file
        // at originPath. Only imagePath is passed to the repository. If originPath doesn't exist,
        // lastModified returns 0, so the stamp shows the epoch in local time.
        val date2: String = format.format(Date(File(originPath).lastModified()))
        val uuid: String = UUID.randomUUID().toString()
        val imgFileName = uuid + "_" + date2 + ".jpg"

        val disposable = mOrderRepo.uploadImage(type, imagePath, imgFileName).subscribe({
            mUploadImageLD.value = it
        }, {
            mUploadImageLD.value = null
        })
        disposable.autoDispose(this)
    }

    /**
     * relet is passed to the service unchanged, and a failure posts null for the observer.
     */
    fun accountDetailForOrder(accountId: String, relet: Int) {
        ApiRequest.safeApiRequest {
            setApi {
                apiService.accountDetailForOrder(accountId, relet)
            }
            onSuccess {
                mAccountDetailForOrderLD.value = it
            }
            onFailed { _, _ ->
                mAccountDetailForOrderLD.value = null
            }
        }
    }

    /**
     * There is no onFailed handler, so on error mConfirmOrderLD keeps its previous value and
     * observers get no signal.
     */
    fun confirmOrder(body: JsonObject) {
        ApiRequest.safeApiRequest {
            setApi {
                apiService.confirmOrder(body)
            }

            onSuccess {
                mConfirmOrderLD.value = it
            }
        }
    }

    fun queryLoginData(orderId: String) {
        ZuHaoWangBridge.queryLoginData(orderId) {
            this.passInfo.value = it
        }
    }

    /**
     * Shares mConfirmOrderLD with confirmOrder and likewise sets nothing on failure.
     */
    fun reletConfirmOrder(body: JsonObject) {
        ApiRequest.safeApiRequest {
            setApi {
                apiService.reletConfirmOrder(body)

            }

            onSuccess {
                mConfirmOrderLD.value = it
            }

        }
    }

    /**
     * Marks the order settled through updateOrderInfo. On success it runs SafetyCheck.checkReport
     * on the current top activity and submits a business tracking event tagged close_order with
     * this orderId.
     */
    fun settlementOrder(orderId: String) {
        safeApiRequest {
            onLoading {
                mLoadingViewLD.value = true
            }
            setApi {
                apiService.updateOrderInfo(orderId)
            }
            onSuccess {
                val activity = ActivityUtils.getTopActivity()
                SafetyCheck(activity).checkReport()
                //埋点
                TrackBuilder()
                    .setTrackType(TrackType.业务埋点)
                    .addParams("itemType", "order")
                    .addParams("sceneId", "rent")
                    .addParams("itemId", orderId)
                    .addParams("bhvType", BusinessType.close_order.name)
                    .submit()
            }
            // The loading flag is cleared here rather than in onSuccess, so the loading view also
            // has a path to close when the call doesn't succeed.
            onHideLoading {
                mLoadingViewLD.value = false
            }
        }
    }

    /**
     * The success payload is passed unchanged to RouterManage.executeRouter with the top activity,
     * so the response decides where the refund flow goes next.
     */
    fun verifyBeforeRequestRefund(orderId: String) {
        safeApiRequest {
            onLoading {
                mLoadingViewLD.value = true
            }
            setApi {
                apiService.verifyBeforeRequestRefund(orderId)
            }
            onSuccess {
                val activity = ActivityUtils.getTopActivity()
                RouterManage.executeRouter(activity, it)
            }
            onHideLoading {
                mLoadingViewLD.value = false
            }
        }
    }
}
