/*
 * Loads message categories, paged message lists and a mark-all-read action through one API
 * service, each via safeApiRequest with success, failure and loading callbacks. Results go out
 * through two LiveData fields and the app-wide unread count. Marking all read reloads the
 * categories so that count is recomputed.
 */
package com.calmevel.zubajie.page.message

import androidx.lifecycle.MutableLiveData
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.MessageFragment
import com.calmevel.zubajie.page.message.bean.MessageListBean
import com.calmevel.zubajie.page.message.bean.MessageTypeBean
import com.calmevel.zhwmodule.extension.toast
import com.ddxf.c.zhzx.R
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class MsgViewModel : BaseViewModel() {

    /**
     * Shared by all three requests below.
     */
    private val  apiService = getDefaultApiService(MainApiService::class.java)
    val messageType: MutableLiveData<List<MessageTypeBean>> = MutableLiveData()
    val messageList: MutableLiveData<MessageListBean> = MutableLiveData()

    fun loadMessageType(){
        safeApiRequest<List<MessageTypeBean>> {
            setApi {
                apiService.getMessageType()
            }
            // Appends the fixed customer-service entry after the server's message types
            onBeforeHandler { beans->
                 mutableListOf<MessageTypeBean>().apply {
                     // A null server list becomes empty, so the customer-service entry is still
                     // shown.
                     addAll(beans ?: emptyList())
                     add(
                         MessageTypeBean(R.drawable.ic_custom_message,
                         "",
                         "客服消息",
                         0L,
                         "租号遇到问题，请联系我",
                         null,
                         0,
                         MessageFragment.CUSTOM_MESSAGE_TYPE))
                 }
            }

            onSuccess {beans->
                messageType.value = beans
                // Total unread across all entries, with a null count adding 0; for example, counts
                // 2, null and 5 give 7.
                GlobalLiveData.unReaderNumberData.value = beans.sumBy { it.unReadNum?:0 }
            }

            onFailed {_,_->
                changePageStatus(2,"加载失败，请稍后重试")
            }
        }
    }

    fun getMsgList(pageNum: Int, sender: Long, switchType: Int) {
        safeApiRequest<MessageListBean> {
            setApi { apiService.getMsgList(pageNum, pageSize, sender, switchType) }
            onSuccess {
                messageList.value = it
            }
            onFailed {_,_->
                messageList.value = null
                changePageStatus(2,"加载失败，请稍后重试")
            }
        }
    }

    fun readAllMsg(){
        safeApiRequest<Any> {
            setApi { apiService.readAllMsg() }
            onLoading {
                showLoading()
            }
            onSuccessEmpty {
                // Re-fetching the categories recomputes the per-type and global unread counts once
                // the server has marked everything read.
                loadMessageType()
                "操作成功".toast()
            }
            onHideLoading {
                dismissLoading()
            }
            // A failure shows no message, and the categories are not reloaded.
            onFailed{_,_->

            }
        }


    }
}
