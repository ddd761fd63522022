package com.calmevel.zubajie.page.share

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import com.ddxf.c.zhzx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The share sheet and the poster sheet, each opened through its own show(…). */
@RunWith(RobolectricTestRunner::class)
class ShareDialogsTest : BackendTestBase() {

    private lateinit var activity: FragmentActivity
    /**
     * The third argument is the link that 复制链接 must copy.
     */
    private val info = ShareInfoBean("一起来租号", "A1B2", "https://example.com/invite/A1B2", null, null, null, null, "邀请好友")

    @Before
    fun setUp() {
        // Granted first so saving the poster is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Runs the posted main-thread work, such as fragment transactions and the dialogs' clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads only attached children, so the list must be laid out by an idle first.
     */
    private fun titles(root: View, list: Int) = root.findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title) }
    }

    private fun tap(root: View, list: Int, title: String) {
        // The title's parent takes the click.
        titles(root, list).first { it.text == title }.let { it.parent as View }.performClick()
        idle()
    }

    @Test
    fun shareSheetCopiesTheLinkAndItsPosterSavesAndSharesThePicture() {
        ShareDialogFragment.show(activity.supportFragmentManager, ShareTypeSealed.AppShare(info, "invite"))
        idle()
        // show(…) adds the sheet under its class name as the tag.
        var sheet = activity.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name) as ShareDialogFragment
        assertEquals(listOf("微信好友", "朋友圈", "QQ好友", "QQ空间"), titles(sheet.requireView(), R.id.rvShare).map { it.text })
        assertEquals(listOf("生成海报", "复制链接"), titles(sheet.requireView(), R.id.rvOther).map { it.text })

        tap(sheet.requireView(), R.id.rvOther, "复制链接")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(info.link, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast())
        // Copying the link also dismisses the sheet.
        assertFalse(sheet.isAdded)

        // 生成海报: the poster sheet over the activity, its page the app share card with the QR code
        ShareDialogFragment.show(activity.supportFragmentManager, ShareTypeSealed.AppShare(info, "invite"))
        idle()
        sheet = activity.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name) as ShareDialogFragment
        tap(sheet.requireView(), R.id.rvOther, "生成海报")
        val poster = activity.supportFragmentManager.findFragmentByTag(SharePicDialogFragment::class.java.name) as SharePicDialogFragment
        assertTrue(poster.dialog!!.isShowing)
        val card = activity.supportFragmentManager.fragments.filterIsInstance<ShareAppFragment>().single()
        assertNotNull(card.requireView().findViewById<ImageView>(R.id.imgQrcode).drawable)
        assertEquals(listOf("微信好友", "朋友圈", "QQ好友", "QQ空间", "保存本地"), titles(poster.requireView(), R.id.rvShare).map { it.text })

        val gallery = ByteArrayOutputStream()
        // The first insert under the shadow resolver gets id 1, so the written picture lands in
        // this stream.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        tap(poster.requireView(), R.id.rvShare, "保存本地")
        assertEquals("图片成功保存至相册", ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(gallery.size() > 0)
        // Saving also dismisses the poster sheet.
        assertFalse(poster.isAdded)

        // 微信好友 on the poster: the saved picture goes to WeChat
        SharePicDialogFragment.show(activity.supportFragmentManager, ShareTypeSealed.AppShare(info, "invite"))
        idle()
        val again = activity.supportFragmentManager.findFragmentByTag(SharePicDialogFragment::class.java.name) as SharePicDialogFragment
        tap(again.requireView(), R.id.rvShare, "微信好友")
        // The send intent is read from the application's started activities.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("image/*", sent.type)
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
