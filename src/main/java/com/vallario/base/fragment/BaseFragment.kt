package com.vallario.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.vallario.base.imp.BaseComponentFunction
import com.vallario.base.internal.LoadingDialogHelper
import com.vallario.base.internal.inflateBinding
import com.vallario.base.internal.resolveTypeArgument
import com.vallario.base.internal.showToastMessage
import com.vallario.base.status.PageStatusContainer
import com.vallario.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Fragment base of the pages. The view model of the VM type argument comes from
 * ViewModelProvider(this) in onCreate; onCreateView inflates the VB type argument's binding (its
 * static inflate(LayoutInflater, ViewGroup, boolean)) inside a [PageStatusContainer]; onViewCreated
 * follows the view model's requests and calls [createdObserve] and [initData]. [lazyInit] runs once
 * per view, the first time the fragment is resumed while not hidden.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(), BaseComponentFunction {

    companion object {
        /** [defaultPageStatus] value for pages that start showing their content. */
        const val NO_PAGE_STATUS = -1
    }

    private var binding: VB? = null

    private var vm: VM? = null

    private var pageStatusContainer: PageStatusContainer? = null

    private var loadingHelper: LoadingDialogHelper? = null

    /** Whether [lazyInit] has run for the current view. */
    private var lazyInitDone = false

    private var eventBusRegistered = false

    /** The binding of the current view; property form of [getViewBinding]. */
    @get:JvmName("viewBindingValue")
    val viewBinding: VB
        get() = getViewBinding()

    fun getViewBinding(): VB =
        binding ?: throw IllegalStateException("${javaClass.simpleName}: binding is used outside its view")

    /** The fragment's view model; property form of [getViewModel]. */
    @get:JvmName("viewModelValue")
    val viewModel: VM
        get() = getViewModel()

    fun getViewModel(): VM =
        vm ?: throw IllegalStateException("${javaClass.simpleName}: view model is used before onCreate")

    /** The view model, or null before onCreate. */
    val rawViewModel: VM?
        get() = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val vmClass = resolveTypeArgument(javaClass, BaseFragment::class.java, 0) as Class<VM>
        val model = ViewModelProvider(this).get(vmClass)
        // The view model outlives the fragment instance across configuration changes, so it is
        // bound to the current activity on every creation.
        model.bindActivity(activity)
        vm = model
        if (isEnableEventBus()) {
            try {
                EventBus.getDefault().register(this)
                eventBusRegistered = true
            } catch (e: Exception) {
                // A page without @Subscribe methods cannot register.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val statusContainer = PageStatusContainer(inflater.context)
        // Inflated with the container as parent but not attached, so the root gets the container's
        // layout params; setContentView adds it.
        val vb: VB = inflateBinding(resolveTypeArgument(javaClass, BaseFragment::class.java, 1), inflater, statusContainer)
        binding = vb
        statusContainer.setContentView(vb.root)
        statusContainer.setRetryClickListener { onRetry() }
        pageStatusContainer = statusContainer
        return statusContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a recreated view runs lazyInit again.
        lazyInitDone = false
        observeViewModel(getViewModel())
        val status = defaultPageStatus()
        if (status != NO_PAGE_STATUS) switchPageStatus(status)
        createdObserve()
        initData()
    }

    private fun observeViewModel(model: BaseViewModel) {
        // Observers follow the view lifecycle, so they are removed with the view and are not
        // duplicated when a new view registers them.
        val owner = viewLifecycleOwner
        model.baseLoadingData.observe(owner) { state ->
            if (state.show) showLoading(state.msg) else dismissLoading()
        }
        model.baseToastData.observe(owner) { showToast(it) }
        model.basePageStatusData.observe(owner) { event ->
            if (event.status == BaseViewModel.STATUS_SUCCEED) {
                switchPageSucceedStatus()
            } else {
                switchPageStatus(event.status, event.tips, event.retryText)
            }
        }
        model.baseRefreshData.observe(owner) { onRefreshPageData() }
        // Finishes the host activity, not just this fragment.
        model.baseFinishData.observe(owner) { activity?.finish() }
        model.baseResetRefreshData.observe(owner) { resetRefreshStatus() }
    }

    override fun onResume() {
        super.onResume()
        runLazyInitIfVisible(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not resume the fragment, so being shown again is checked
        // here.
        if (!hidden) runLazyInitIfVisible(isResumed)
    }

    private fun runLazyInitIfVisible(resumed: Boolean) {
        // Needs a view, a resumed fragment and no hidden state; the flag is set before lazyInit so
        // a re-entrant call cannot run it twice.
        if (!lazyInitDone && binding != null && resumed && !isHidden) {
            lazyInitDone = true
            lazyInit()
        }
    }

    /** Observers of the view model's data; runs in onViewCreated before [initData]. */
    abstract fun createdObserve()

    /** Sets up the view; runs at the end of onViewCreated. */
    abstract fun initData()

    /** Work deferred until the fragment is first seen (resumed and not hidden); once per view. */
    open fun lazyInit() {}

    /** Stops the page's refresh indicator when its view model asks; pages with one override it. */
    open fun resetRefreshStatus() {}

    /** True while [lazyInit] has not yet run for the current view. */
    fun isLazyInit(): Boolean = !lazyInitDone

    /** Called by the host when it shows this fragment (e.g. a bottom tab switch). */
    open fun onVisible() {
        runLazyInitIfVisible(isResumed)
    }

    /** Called by the host when it hides this fragment. */
    open fun onInvisible() {}

    /**
     * The page status shown when the view is created (a code of the configured page status
     * model), or [NO_PAGE_STATUS] to show the content at once.
     */
    open fun defaultPageStatus(): Int = NO_PAGE_STATUS

    /** Fragments that return true are registered with EventBus from onCreate to onDestroy. */
    open fun isEnableEventBus(): Boolean = false

    /** Called by the retry button of an error page status; reloads the data by default. */
    open fun onRetry() {
        onRefreshPageData()
    }

    /** Views clicked by id after [addViewClicks]. */
    open fun onViewClick(view: View) {}

    /** Sends clicks on the views with these ids (inside this fragment's view) to [onViewClick]. */
    fun addViewClicks(vararg ids: Int) {
        // Before onCreateView and after the view is destroyed, nothing is wired.
        val root = view ?: return
        val listener = View.OnClickListener { onViewClick(it) }
        ids.forEach { id -> root.findViewById<View>(id)?.setOnClickListener(listener) }
    }

    override fun showLoading(msg: String?) {
        val context = context ?: return
        // Built on first use for the current context and dropped in onDestroyView, so a new view
        // gets a new dialog.
        val helper = loadingHelper ?: LoadingDialogHelper(context).also { loadingHelper = it }
        helper.show(msg)
    }

    override fun dismissLoading() {
        loadingHelper?.dismiss()
    }

    override fun showToast(msg: String?) {
        context?.let { showToastMessage(it, msg) }
    }

    override fun onRefreshPageData() {}

    override fun switchPageStatus(status: Int, tips: String?, retryText: String?) {
        pageStatusContainer?.switchStatus(status, tips, retryText)
    }

    override fun switchPageSucceedStatus() {
        pageStatusContainer?.switchSucceedStatus()
    }

    override fun onDestroyView() {
        dismissLoading()
        loadingHelper = null
        super.onDestroyView()
        pageStatusContainer = null
        // The binding stays until the next view or the fragment's end: pages release their
        // views' parts after super.onDestroyView().
        lazyInitDone = false
    }

    override fun onDestroy() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
            eventBusRegistered = false
        }
        // The binding is cleared only here, after every view of this fragment is gone.
        binding = null
        super.onDestroy()
    }
}
