/*
 * Posts the remark for one account to the server and shows a loading dialog while the request
 * runs. On an empty-data success it toasts, raises the shared refresh event and closes the page.
 */
package com.calmevel.zubajie.page.home

import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.google.gson.JsonObject
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.request.ApiRequest

class AccountRemarkActivityViewModel() : BaseViewModel() {
    val apiService = getDefaultApiService(this, MainApiService::class.java)

    fun accountRemark(dataId: String, remark: String?) {
        ApiRequest.safeApiRequest {
            api = {
                apiService.collectAccountRemark(JsonObject().apply {
                    // Gson's addProperty stores a null remark as a JSON null for content.
                    addProperty("accountId", dataId)
                    addProperty("content", remark)})
            }

            onLoading {
                showLoading("正在处理中...")
            }

            onSuccessEmptyData {
                postToast("备注成功")
                // Assigning value uses LiveData's setValue, which must run on the main thread.
                GlobalLiveData.refreshEvent.value=101//通知刷新
                finishPage()
            }

            onHideLoading {
                dismissLoading()
            }
        }
    }
}
