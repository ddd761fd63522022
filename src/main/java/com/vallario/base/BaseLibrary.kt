package com.vallario.base

import android.app.Application
import com.vallario.base.anim.BaseActivitySwitchAnim
import com.vallario.base.imp.BaseLoadingModel
import com.vallario.base.imp.BasePageStatusModel
import com.vallario.base.imp.BaseToastModel
import com.vallario.expand.base.AppContextHelper

/**
 * Entry point of the base library. The application calls [init] once with the models its pages
 * use; BaseActivity, BaseFragment, PageStatusContainer and ActivityAnimUtils read them through
 * [getConfig]. Without init every model is absent and the pages fall back to plain Android
 * widgets (Toast, a simple progress dialog, no page statuses, system transitions).
 */
object BaseLibrary {

    /**
     * Null until init. getApplication and getConfig return null then, and the pages fall back to
     * plain widgets.
     */
    private var application: Application? = null

    private var config: BaseLibraryConfig? = null

    /**
     * A second call replaces the application and config and registers the new page status model's
     * statuses.
     */
    @JvmStatic
    fun init(application: Application, config: BaseLibraryConfig) {
        this.application = application
        this.config = config
        // The expand helpers (dp lookups, resource getters) resolve resources through this context.
        AppContextHelper.setContext(application)
        // Statuses are registered once here, so every PageStatusContainer created later shares them.
        config.getPageStatusModelImp()?.initPageStatus()
    }

    @JvmStatic
    fun getConfig(): BaseLibraryConfig? = config

    @JvmStatic
    fun getApplication(): Application? = application
}

/**
 * The models BaseLibrary hands out. Each setter returns this config so they can be chained.
 */
class BaseLibraryConfig {

    private var toastModel: BaseToastModel? = null

    private var loadingModel: BaseLoadingModel? = null

    private var pageStatusModel: BasePageStatusModel? = null

    private var activitySwitchAnim: BaseActivitySwitchAnim? = null

    /**
     * Every setter accepts null to clear its model; getters return whatever was last set.
     */
    fun setToastModelImp(model: BaseToastModel?): BaseLibraryConfig {
        toastModel = model
        return this
    }

    fun setLoadingModelImp(model: BaseLoadingModel?): BaseLibraryConfig {
        loadingModel = model
        return this
    }

    fun setPageStatusModelImp(model: BasePageStatusModel?): BaseLibraryConfig {
        pageStatusModel = model
        return this
    }

    fun setActivitySwitchAnim(anim: BaseActivitySwitchAnim?): BaseLibraryConfig {
        activitySwitchAnim = anim
        return this
    }

    fun getToastModelImp(): BaseToastModel? = toastModel

    fun getLoadingModelImp(): BaseLoadingModel? = loadingModel

    fun getPageStatusModelImp(): BasePageStatusModel? = pageStatusModel

    fun getActivitySwitchAnim(): BaseActivitySwitchAnim? = activitySwitchAnim
}
