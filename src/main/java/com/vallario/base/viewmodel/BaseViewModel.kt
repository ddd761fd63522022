package com.vallario.base.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallario.base.livedata.SingleLiveEvent
import java.lang.ref.WeakReference

/**
 * View model base of the pages. It holds no views: loading, toast, page status, refresh and finish
 * requests are published as LiveData that the owning BaseActivity / BaseFragment observes and
 * carries out. Can be used as is by pages that need no own view model.
 */
open class BaseViewModel : ViewModel() {

    /** A loading dialog request: shown with [msg], or hidden. */
    class LoadingState(val show: Boolean, val msg: String?)

    /** A page status request; [status] [STATUS_SUCCEED] shows the content again. */
    class PageStatusEvent(val status: Int, val tips: String?, val retryText: String?)

    companion object {
        /** Page size the list requests send. */
        const val DEFAULT_PAGE_SIZE = 20

        /** Status code that [changePageStatus] callers cannot collide with: shows the content. */
        const val STATUS_SUCCEED = Int.MIN_VALUE

        /**
         * Bound to the main looper, so it can be created and used from any thread. It is shared by
         * all view models.
         */
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }

    /**
     * A plain MutableLiveData, unlike the events below. The last loading state is replayed to an
     * observer that registers later, for example a page that is recreated.
     */
    private val loadingState = MutableLiveData<LoadingState>()
    /**
     * Single-shot events: a toast, status, refresh, finish or reset request reaches one observer
     * once and is not repeated to a recreated page.
     */
    private val toastEvent = SingleLiveEvent<String?>()
    private val pageStatusEvent = SingleLiveEvent<PageStatusEvent>()
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val finishEvent = SingleLiveEvent<Boolean>()
    private val resetRefreshEvent = SingleLiveEvent<Boolean>()

    val baseLoadingData: LiveData<LoadingState> get() = loadingState
    val baseToastData: LiveData<String?> get() = toastEvent
    val basePageStatusData: LiveData<PageStatusEvent> get() = pageStatusEvent
    val baseRefreshData: LiveData<Boolean> get() = refreshEvent
    val baseFinishData: LiveData<Boolean> get() = finishEvent
    val baseResetRefreshData: LiveData<Boolean> get() = resetRefreshEvent

    private var activityRef: WeakReference<Activity>? = null

    /**
     * The activity of the page that owns this view model, held weakly; null before a page binds
     * it or after that activity is gone.
     */
    val activity: Activity?
        get() = activityRef?.get()

    /** Called by BaseActivity / BaseFragment when they create this view model. */
    fun bindActivity(activity: Activity?) {
        // Held weakly so a view model that outlives its activity does not keep it alive. Passing
        // null unbinds.
        activityRef = activity?.let { WeakReference(it) }
    }

    /** Same value as [getPageSize]; property form for Kotlin callers. */
    @get:JvmName("pageSizeValue")
    val pageSize: Int
        get() = getPageSize()

    /**
     * Not open, so every view model sends DEFAULT_PAGE_SIZE (20).
     */
    fun getPageSize(): Int = DEFAULT_PAGE_SIZE

    fun showLoading(msg: String? = "正在加载...") {
        emit(loadingState, LoadingState(true, msg))
    }

    fun dismissLoading() {
        emit(loadingState, LoadingState(false, null))
    }

    /**
     * Asks the owning page to show [msg] as a toast (through BaseLibrary's toast model). Named so
     * that subclasses may still declare their own toast(String?).
     */
    fun postToast(msg: String?) {
        emit(toastEvent, msg)
    }

    /** Switches the owning page to [status] (one of the codes of the configured page status model). */
    fun changePageStatus(status: Int, tips: String? = "", retryText: String? = "") {
        emit(pageStatusEvent, PageStatusEvent(status, tips, retryText))
    }

    /** Shows the owning page's content again. */
    fun changePageSucceedStatus() {
        emit(pageStatusEvent, PageStatusEvent(STATUS_SUCCEED, null, null))
    }

    /** Asks the owning page to reload its data (its onRefreshPageData). */
    fun refreshPageData() {
        emit(refreshEvent, true)
    }

    /** Asks the owning page to stop its refresh indicator (its resetRefreshStatus). */
    fun resetRefreshStatus() {
        emit(resetRefreshEvent, true)
    }

    /** Asks the owning page to close. */
    fun finishPage() {
        emit(finishEvent, true)
    }

    /** Sets on the main thread; from another thread the value is posted there, in order. */
    private fun <T> emit(data: MutableLiveData<T>, value: T) {
        // On the main thread the value is set at once, so a read right after sees it. From other
        // threads each value is posted in order, unlike postValue, which keeps only the latest
        // value before dispatch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = value
        } else {
            mainHandler.post { data.value = value }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // From here on, activity returns null.
        activityRef = null
    }
}
