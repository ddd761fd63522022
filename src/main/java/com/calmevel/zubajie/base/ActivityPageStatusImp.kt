/*
 * Sets up the base page-status model with a transition duration of 300. It registers four page
 * states under integer keys 1 to 4: loading, network-error retry, web-load-error retry and
 * empty-data retry.
 */
package com.calmevel.zubajie.base

import com.calmevel.zubajie.page.common.pagestatus.EmptyDataRetryPageStatus
import com.calmevel.zubajie.page.common.pagestatus.LoadingPageStatus
import com.calmevel.zubajie.page.common.pagestatus.NetworkErrorRetryPageStatus
import com.calmevel.zubajie.page.common.pagestatus.WebLoadErrorRetryPageStatus
import com.vallario.base.imp.BasePageStatusModel

class ActivityPageStatusImp : BasePageStatusModel() {

    override fun getAnimationDuration(): Long {
        return 300L
    }

    override fun initPageStatus() {
        addPageStatus(1, LoadingPageStatus())
        addPageStatus(2, NetworkErrorRetryPageStatus())
        addPageStatus(3, WebLoadErrorRetryPageStatus())
        addPageStatus(4, EmptyDataRetryPageStatus())
    }

}
