package com.calmevel.common.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calmevel.common.bean.HomeCommonImageDialogBean
import com.calmevel.router.RouterManage
import com.calmevel.router.base.BaseImRouter
import com.ddxf.c.zhzx.R
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The common dialogs shown through PopupFactory over a real activity. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    private lateinit var activity: FragmentActivity
    private val routed = mutableListOf<String>()
    /**
     * Records each routed URI in order so tests can check what a click routed.
     */
    private val recorder = object : BaseImRouter {
        override fun executeRouter(context: Context, uri: Uri?) {
            routed += uri.toString()
        }
    }

    @Before
    fun setUp() {
        // Registered per test and removed afterwards, so routes from one test never reach another
        // test's list.
        RouterManage.registerRouter(recorder)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        RouterManage.unregisterRouter(recorder)
    }

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun BasePopupView.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun BasePopupView.assertShownOnActivity() {
        assertTrue(isShow)
        // Shown popups attach directly to the activity's decor view.
        assertSame(activity.window.decorView, parent)
    }
    private fun BasePopupView.assertDismissed() {
        assertFalse(isShow)
        // A dismissed popup is removed from its parent view.
        assertNull(parent)
    }

    @Test
    fun centerDialogShowsItsTextsAndOkCallsBackAndDismisses() {
        var ok = 0
        var cancel = 0
        // The content is rendered as HTML, so the <b> tags do not appear in the text.
        val dialog = AppCenterDialog(activity, "标题", "<b>正文</b>", "好的", "不要",
            cancelBtnClick = { cancel++; Unit }, okBtnClick = { ok++; Unit })
        dialog.showDialog()

        dialog.assertShownOnActivity()
        assertEquals("标题", dialog.text(R.id.title))
        assertEquals("正文", dialog.text(R.id.content))
        assertEquals("好的", dialog.text(R.id.okBtn))
        assertEquals("不要", dialog.text(R.id.cancelBtn))
        // btnSpace shows only when both buttons are shown.
        assertTrue(dialog.visible(R.id.okBtn) && dialog.visible(R.id.cancelBtn) && dialog.visible(R.id.btnSpace))

        dialog.findViewById<View>(R.id.okBtn).performClick()
        assertEquals(1, ok)
        assertEquals(0, cancel)
        dialog.assertDismissed()
    }

    @Test
    fun centerDialogCancelCallsBackAndDismisses() {
        var cancel = 0
        val dialog = AppCenterDialog(activity, "t", "d", cancelBtnClick = { cancel++; Unit })
        dialog.showDialog()
        dialog.findViewById<View>(R.id.cancelBtn).performClick()
        assertEquals(1, cancel)
        dialog.assertDismissed()
    }

    @Test
    fun iconDialogShowsItsTextsAndOkCallsBackAfterDismiss() {
        var okSawDismissed = false
        // lateinit so the ok callback can read the dialog it belongs to.
        lateinit var dialog: AppIconDialog
        dialog = AppIconDialog(activity, "图标标题", "图标描述", "", "去看看", "算了",
            okBtnClick = { okSawDismissed = !dialog.isShow })
        dialog.showDialog()

        dialog.assertShownOnActivity()
        // dialogIsShow is shared across instances and follows show and dismiss.
        assertTrue(AppIconDialog.dialogIsShow)
        assertEquals("图标标题", dialog.text(R.id.iconTitle))
        assertEquals("图标描述", dialog.text(R.id.iconDesc))
        assertEquals("去看看", dialog.text(R.id.okBtn))
        assertEquals("算了", dialog.text(R.id.cancelBtn))

        dialog.findViewById<View>(R.id.okBtn).performClick()
        assertTrue(okSawDismissed)
        assertFalse(AppIconDialog.dialogIsShow)
        dialog.assertDismissed()
    }

    @Test
    fun imageDialogShowsItsTextsAndCancelCallsBackAfterDismiss() {
        var ok = 0
        var cancel = 0
        val dialog = AppImageDialog(activity, "图片标题", "图片描述", mutableListOf("http://127.0.0.1/a.png"),
            "确定", "取消", 4000, okBtnListener = { ok++ }, cancelBtnListener = { cancel++ })
        dialog.showDialog()

        dialog.assertShownOnActivity()
        assertEquals("图片标题", dialog.text(R.id.title))
        assertEquals("图片描述", dialog.text(R.id.desc))
        assertEquals("确定", dialog.text(R.id.confirmBtn))
        assertTrue(dialog.visible(R.id.banner) && dialog.visible(R.id.cancelBtn))

        dialog.findViewById<View>(R.id.cancelBtn).performClick()
        assertEquals(1, cancel)
        assertEquals(0, ok)
        dialog.assertDismissed()
    }

    @Test
    fun buttonDialogRoutesItsButtonAndClosesOnlyWhenCloseIsTrue() {
        // Query values are percent-decoded: content arrives as <b>内容</b> and is shown without the
        // tags.
        val uri = Uri.parse("qugame://game.com/actionSheetDialog?title=选择&content=%3Cb%3E内容%3C/b%3E" +
            "&action1=留下&action1Route=qugame%3A%2F%2Fgame.com%2Fstay" +
            "&action2=关闭&action2Route=qugame%3A%2F%2Fgame.com%2Fgo&action2Close=true")
        val dialog = AppButtonDialog(activity, uri)
        dialog.showDialog()

        dialog.assertShownOnActivity()
        assertEquals("选择", dialog.text(R.id.title))
        assertEquals("内容", dialog.text(R.id.content))
        assertEquals("留下", dialog.text(R.id.action1))
        assertEquals("关闭", dialog.text(R.id.action2))

        // action1 has no Close flag, so it routes and the dialog stays open.
        dialog.findViewById<View>(R.id.action1).performClick()
        assertEquals(listOf("qugame://game.com/stay"), routed)
        assertTrue(dialog.isShow)

        // action2Close=true routes first and then dismisses.
        dialog.findViewById<View>(R.id.action2).performClick()
        assertEquals(listOf("qugame://game.com/stay", "qugame://game.com/go"), routed)
        dialog.assertDismissed()
    }

    @Test
    fun homeImageDialogClickAreaDismissesThenRoutesAndCloseOnlyDismisses() {
        // Clicking the area dismisses and routes; closing only dismisses.
        val dialog = HomeImageDialog(activity, HomeCommonImageDialogBean(type = 0, icon = "", route = "qugame://game.com/promo"))
        dialog.showDialog()
        dialog.assertShownOnActivity()
        dialog.findViewById<View>(R.id.dialogClickArea).performClick()
        dialog.assertDismissed()
        assertEquals(listOf("qugame://game.com/promo"), routed)

        val second = HomeImageDialog(activity, HomeCommonImageDialogBean(type = 0, icon = "", route = "qugame://game.com/promo"))
        second.showDialog()
        second.findViewById<View>(R.id.dialogClose).performClick()
        second.assertDismissed()
        // Still only the route from the first dialog, since closing did not route.
        assertEquals(1, routed.size)
    }

    @Test
    fun emptyLabelsHideTheirButtons() {
        // An empty cancel label hides the cancel button and the spacer.
        val oneButton = AppCenterDialog(activity, "t", "d", "好", "")
        oneButton.showDialog()
        assertTrue(oneButton.visible(R.id.okBtn))
        assertFalse(oneButton.visible(R.id.cancelBtn) || oneButton.visible(R.id.btnSpace))
        oneButton.dismiss()

        // With no label for either button, the whole button row is hidden.
        val noButton = AppCenterDialog(activity, "t", "d", null, "")
        noButton.showDialog()
        assertFalse(noButton.visible(R.id.buttonLayout))
        noButton.dismiss()

        val icon = AppIconDialog(activity, "t", "d", "", "好", "")
        icon.showDialog()
        assertFalse(icon.visible(R.id.cancelBtn))
        icon.dismiss()

        // A null image list hides the banner, and an empty description hides its view.
        val image = AppImageDialog(activity, "t", "", null, "好", "")
        image.showDialog()
        assertFalse(image.visible(R.id.cancelBtn) || image.visible(R.id.desc) || image.visible(R.id.banner))
        image.dismiss()

        // action2 has a route but no label, so it stays hidden: the label decides visibility.
        val sheet = AppButtonDialog(activity, Uri.parse("qugame://game.com/actionSheetDialog?action1=一&action2Route=x"))
        sheet.showDialog()
        assertTrue(sheet.visible(R.id.action1))
        assertFalse(sheet.visible(R.id.action2) || sheet.visible(R.id.action3) || sheet.visible(R.id.action4))
    }

    @Test
    fun emptyTitleFallsBackToTheDefaultHeading() {
        // A null title, like the missing title parameter below, shows 温馨提示.
        val center = AppCenterDialog(activity, null, "d")
        center.showDialog()
        assertEquals("温馨提示", center.text(R.id.title))
        val sheet = AppButtonDialog(activity, Uri.parse("qugame://game.com/actionSheetDialog?action1=一"))
        sheet.showDialog()
        assertEquals("温馨提示", sheet.text(R.id.title))
    }
}
