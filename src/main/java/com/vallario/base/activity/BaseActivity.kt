package com.vallario.base.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.vallario.base.imp.BaseComponentFunction
import com.vallario.base.internal.LoadingDialogHelper
import com.vallario.base.internal.inflateBinding
import com.vallario.base.internal.resolveTypeArgument
import com.vallario.base.internal.showToastMessage
import com.vallario.base.status.PageStatusContainer
import com.vallario.base.utils.ActivityAnimUtils
import com.vallario.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Activity base of the pages. In onCreate it inflates the binding of the VB type argument (its
 * static inflate(LayoutInflater)), gets the VM type argument's view model from
 * ViewModelProvider(this), puts the binding root into a [PageStatusContainer] as content, follows
 * the view model's loading / toast / page status requests, then calls [createdObserve] and
 * [initData]. It is a main-thread CoroutineScope cancelled in onDestroy.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity(),
    BaseComponentFunction, CoroutineScope by MainScope() {

    /**
     * Must differ from every status code of the page status model, or that status could never be
     * the default.
     */
    companion object {
        /** [defaultPageStatus] value for pages that start showing their content. */
        const val NO_PAGE_STATUS = -1
    }

    private var binding: VB? = null

    private var vm: VM? = null

    private lateinit var pageStatusContainer: PageStatusContainer

    private val loadingHelper by lazy { LoadingDialogHelper(this) }

    private var eventBusRegistered = false

    /** The page's binding; property form of [getViewBinding]. */
    @get:JvmName("viewBindingValue")
    val viewBinding: VB
        get() = getViewBinding()

    fun getViewBinding(): VB =
        binding ?: throw IllegalStateException("${javaClass.simpleName}: binding is used before onCreate")

    /** The page's view model; property form of [getViewModel]. */
    @get:JvmName("viewModelValue")
    val viewModel: VM
        get() = getViewModel()

    fun getViewModel(): VM =
        vm ?: throw IllegalStateException("${javaClass.simpleName}: view model is used before onCreate")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val concrete = javaClass
        // VB is type argument 1 and VM is 0, as BaseActivity declares them. The subclass chain
        // must bind both to concrete classes, because a bound such as ViewBinding itself has no
        // inflate method.
        val vb: VB = inflateBinding(resolveTypeArgument(concrete, BaseActivity::class.java, 1), layoutInflater, null)
        binding = vb
        @Suppress("UNCHECKED_CAST")
        val vmClass = resolveTypeArgument(concrete, BaseActivity::class.java, 0) as Class<VM>
        // ViewModelProvider(this) keeps the model across configuration changes, so bindActivity
        // runs again for every new activity instance.
        val model = ViewModelProvider(this).get(vmClass)
        model.bindActivity(this)
        vm = model

        pageStatusContainer = PageStatusContainer(this)
        pageStatusContainer.setContentView(vb.root)
        pageStatusContainer.setRetryClickListener { onRetryClick() }
        // The container, not the binding root, is the content view, so status pages can be shown
        // in place of the content.
        setContentView(pageStatusContainer)

        if (isEnableEventBus()) registerEventBus()
        // Observers are registered before the default status, createdObserve and initData, so
        // requests made there are already seen.
        observeViewModel(model)

        val status = defaultPageStatus()
        // The default status is shown before initData, so initData can still switch away from it.
        if (status != NO_PAGE_STATUS) switchPageStatus(status)

        createdObserve()
        initData()
    }

    private fun observeViewModel(model: BaseViewModel) {
        // Observed with the activity as owner, so updates stop once it is destroyed.
        model.baseLoadingData.observe(this) { state ->
            if (state.show) showLoading(state.msg) else dismissLoading()
        }
        model.baseToastData.observe(this) { showToast(it) }
        model.basePageStatusData.observe(this) { event ->
            if (event.status == BaseViewModel.STATUS_SUCCEED) {
                switchPageSucceedStatus()
            } else {
                switchPageStatus(event.status, event.tips, event.retryText)
            }
        }
        model.baseRefreshData.observe(this) { onRefreshPageData() }
        model.baseFinishData.observe(this) { finish() }
    }

    private fun registerEventBus() {
        try {
            EventBus.getDefault().register(this)
            eventBusRegistered = true
        } catch (e: Exception) {
            // A page without @Subscribe methods cannot register.
            e.printStackTrace()
        }
    }

    /** Observers of the view model's data; runs before [initData]. */
    abstract fun createdObserve()

    /** Sets up the page; runs at the end of onCreate. */
    abstract fun initData()

    /**
     * The page status shown when the page opens (a code of the configured page status model), or
     * [NO_PAGE_STATUS] to show the content at once.
     */
    open fun defaultPageStatus(): Int = NO_PAGE_STATUS

    /** Pages that return true are registered with EventBus from onCreate to onDestroy. */
    open fun isEnableEventBus(): Boolean = false

    /** Called by the retry button of an error page status; reloads the data by default. */
    open fun onRetryClick() {
        onRefreshPageData()
    }

    /** Views clicked by id after [addViewClicks]. */
    open fun onViewClick(view: View) {}

    /** Sends clicks on the views with these ids to [onViewClick]. */
    fun addViewClicks(vararg ids: Int) {
        val listener = View.OnClickListener { onViewClick(it) }
        // Ids with no view in the layout are skipped.
        ids.forEach { id -> findViewById<View>(id)?.setOnClickListener(listener) }
    }

    /**
     * Window bars. Colours are colour resources (0 is transparent).
     *
     * @param statusBarColor status bar colour, unless [isFullScreen]
     * @param isDarkFont dark status bar icons (for light backgrounds)
     * @param navigationBarColor navigation bar colour, used with [includeNavBar]
     * @param includeNavBar also colour the navigation bar (and give it dark icons with [isDarkFont])
     * @param fitsSystemWindows keep the content clear of the bars
     * @param isFullScreen draw the content under a transparent status bar
     * @param isHideNavigationBar hide the navigation bar (it comes back on a swipe)
     */
    @Suppress("DEPRECATION")
    fun configBar(
        statusBarColor: Int = android.R.color.white,
        isDarkFont: Boolean = true,
        navigationBarColor: Int = android.R.color.white,
        includeNavBar: Boolean = false,
        fitsSystemWindows: Boolean = false,
        isFullScreen: Boolean = false,
        isHideNavigationBar: Boolean = false
    ) {
        // Before the window exists nothing is changed.
        val window = window ?: return
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (isFullScreen) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.statusBarColor = resolveColor(statusBarColor)
        }
        if (isDarkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (includeNavBar) {
            window.navigationBarColor = resolveColor(navigationBarColor)
            if (isDarkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        if (isHideNavigationBar) {
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Replaces every earlier system UI flag, so each call must pass the full wanted state.
        window.decorView.systemUiVisibility = flags
        // Before onCreate builds the container, fitsSystemWindows is not applied.
        if (::pageStatusContainer.isInitialized) {
            pageStatusContainer.fitsSystemWindows = fitsSystemWindows
            pageStatusContainer.requestApplyInsets()
        }
    }

    private fun resolveColor(colorRes: Int): Int =
        if (colorRes == 0) Color.TRANSPARENT else try {
            ContextCompat.getColor(this, colorRes)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }

    override fun showLoading(msg: String?) {
        loadingHelper.show(msg)
    }

    override fun dismissLoading() {
        loadingHelper.dismiss()
    }

    override fun showToast(msg: String?) {
        showToastMessage(this, msg)
    }

    override fun onRefreshPageData() {}

    override fun switchPageStatus(status: Int, tips: String?, retryText: String?) {
        if (::pageStatusContainer.isInitialized) pageStatusContainer.switchStatus(status, tips, retryText)
    }

    override fun switchPageSucceedStatus() {
        if (::pageStatusContainer.isInitialized) pageStatusContainer.switchSucceedStatus()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        // Runs after every start that reaches this overload; startActivity(intent) delegates here
        // with null options.
        ActivityAnimUtils.onOpen(this)
    }

    override fun finish() {
        super.finish()
        ActivityAnimUtils.onBack(this)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissLoading()
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
            eventBusRegistered = false
        }
        // Cancels the coroutines started in this scope.
        cancel()
        super.onDestroy()
    }
}
