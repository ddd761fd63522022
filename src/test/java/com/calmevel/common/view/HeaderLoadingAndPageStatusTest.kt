package com.calmevel.common.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calmevel.common.databinding.ViewLoadingWidgetBinding
import com.ddxf.c.zhzx.R
import com.vallario.base.activity.BaseActivity
import com.vallario.base.status.PageStatusContainer
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.zubajie.page.common.pagestatus.NetworkErrorRetryPageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

/** HeaderView, LoadingView and the page status views of a BaseActivity page. */
@RunWith(RobolectricTestRunner::class)
class HeaderLoadingAndPageStatusTest {

    /** A page of the base layer, as the app's pages extend it. */
    class StatusPage : BaseActivity<BaseViewModel, ViewLoadingWidgetBinding>() {
        /**
         * Counts onRetryClick calls made by the retry button of the error status.
         */
        var retries = 0
        override fun createdObserve() {}
        override fun initData() {}
        override fun onRetryClick() { retries++ }
    }

    @Before
    fun setUp() {
    }

    @Test
    fun headerViewShowsItsAttributesAndBackFinishesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // rightType "0" shows the right text and hides the right button.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "我的订单")
            .addAttribute(R.attr.rightType, "0")
            .addAttribute(R.attr.rightValue, "筛选")
            .build()
        val header = HeaderView(activity, attrs)
        activity.setContentView(header)

        assertEquals("我的订单", header.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.rightText).visibility)
        assertEquals("筛选", header.findViewById<TextView>(R.id.rightText).text.toString())
        assertEquals(View.GONE, header.findViewById<View>(R.id.rightBtn).visibility)
        // Without a showStatusBar attribute the status bar view stays hidden.
        assertEquals(View.GONE, header.findViewById<View>(R.id.statusBar).visibility)

        var right = 0
        header.onRightBtnClick = { right++ }
        header.findViewById<View>(R.id.rightText).performClick()
        assertEquals(1, right)
        // A null title leaves the current one in place.
        header.setTitle(null)
        assertEquals("我的订单", header.findViewById<TextView>(R.id.titleView).text.toString())
        header.setTitle("新标题")
        assertEquals("新标题", header.findViewById<TextView>(R.id.titleView).text.toString())

        // With no onLeftBtnClick set, back finishes the activity.
        header.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun headerViewWithoutAttributesHidesBothRightViewsAndUsesTheCustomBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = HeaderView(activity)
        // Without attributes the title defaults to 标题.
        assertEquals("标题", header.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(View.GONE, header.findViewById<View>(R.id.rightText).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.rightBtn).visibility)
        var back = 0
        // A custom back handler replaces finishing the activity.
        header.onLeftBtnClick = { back++ }
        header.findViewById<View>(R.id.backBtn).performClick()
        assertEquals(1, back)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loadingViewShowsItsMessageAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loading = LoadingView(activity, "正在加载...")
        val dialog = loading.setMsg("正在提交").show()
        assertTrue(loading.isShow())
        assertEquals("正在提交", dialog.findViewById<TextView>(R.id.msgView).text.toString())
        loading.dismiss()
        // A second dismiss on a dismissed loading view does not throw.
        loading.dismiss()
        assertFalse(loading.isShow())
    }

    @Test
    fun pageSwitchesToTheErrorStatusRetriesAndBackToContent() {
        val page = Robolectric.buildActivity(StatusPage::class.java).setup().get()
        // The page's root is a PageStatusContainer whose first child is the page content.
        val container = page.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as PageStatusContainer }
        val content = container.getChildAt(0)

        // Status 2 is the network error page with a message and a retry label.
        page.viewModel.changePageStatus(2, "网络不给力", "重新加载")
        // The status change is delivered through the main looper, so the looper is idled before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.pageStatus is NetworkErrorRetryPageStatus)
        assertEquals(View.GONE, content.visibility)
        assertEquals("网络不给力", container.findViewById<TextView>(R.id.tv_error_msg).text.toString())
        container.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(1, page.retries)

        page.viewModel.changePageStatus(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Status 1 replaces the error view with one that has no retry button. The container then
        // holds the content plus that status view.
        assertNull(container.findViewById<View>(R.id.retryBtn))
        assertEquals(2, container.childCount)

        page.viewModel.changePageSucceedStatus()
        shadowOf(Looper.getMainLooper()).idle()
        // Success removes the status view and shows the content again.
        assertNull(container.pageStatus)
        assertEquals(1, container.childCount)
        assertEquals(View.VISIBLE, content.visibility)
    }

    @Test
    fun pageLoadingShowsTheMessageOfTheLoadingModel() {
        val page = Robolectric.buildActivity(StatusPage::class.java).setup().get()
        page.viewModel.showLoading("正在提交订单")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // the message view as the layout's binding knows it
        val widget = ViewLoadingWidgetBinding.bind(dialog.findViewById<View>(R.id.loadingLayoutId).parent as View)
        assertEquals("正在提交订单", widget.loadingMsg.text.toString())
        page.viewModel.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
