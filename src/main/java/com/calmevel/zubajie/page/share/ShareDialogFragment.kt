/*
 * Shows a full-height dialog with two horizontal rows of share targets and acts on the tapped one.
 * Each row's adapter is built over its own ArrayList, which setLinkData refills in place so the
 * adapters see the new items. A tap dismisses the dialog, records behavior events through
 * CommonRepo, then copies the link, opens the poster dialog, or passes the share info to
 * ShareUtils. initialize must fill the lists before the empty-row checks run.
 */
package com.calmevel.zubajie.page.share

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zubajie.base.BaseDialogFragment
import com.calmevel.zubajie.databinding.FragemntDialogShareBinding
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.page.common.crepo.CommonRepo

/**
 * beanType supplies the share info for every action and selects which behavior events are
 * recorded.
 */
class ShareDialogFragment(private val beanType: ShareTypeSealed) : BaseDialogFragment() {
    private val firstLineData = ArrayList<ShareItemInfo>()
    /**
     * The click passes this adapter's own list, so the position indexes the same items the row
     * displays.
     */
    private val firstLineAdapter by lazy {
        ShareIconAdapter(firstLineData, ShareIconAdapter.ViewType.NORMAL).apply {
            setOnItemClickListener { _, _, position ->
                shareItemClick(position, firstLineData)
            }
        }
    }
    private val secondLineData = ArrayList<ShareItemInfo>()
    private val secondLineAdapter by lazy {
        ShareIconAdapter(secondLineData, ShareIconAdapter.ViewType.NORMAL).apply {
            setOnItemClickListener { _, _, position ->
                shareItemClick(position, secondLineData)
            }
        }
    }
    private val commonRepo by lazy { CommonRepo() }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLinkData() {
        // The first row gets the four social targets and the second gets image and link; DOWNLOAD
        // is never added here.
        firstLineData.run {
            clear()
            secondLineData.clear()

            add(ShareItemInfo.WECHAT)
            add(ShareItemInfo.MOMENTS)
            add(ShareItemInfo.QQ)
            add(ShareItemInfo.QZONE)
            secondLineData.add(ShareItemInfo.IMAGE)
            secondLineData.add(ShareItemInfo.LINK)
        }
        // Both lists are rebuilt wholesale, so a full refresh is used rather than per-item
        // notifications.
        firstLineAdapter.notifyDataSetChanged()
        secondLineAdapter.notifyDataSetChanged()
    }

    private fun shareItemClick(position: Int, data: List<ShareItemInfo>) {
        (data[position]).run {
            // Dismissal comes first and tolerates state loss, so a tap after state is saved does
            // not throw.
            dismissAllowingStateLoss()
            userTapBehavior(this)
            when (this) {
                ShareItemInfo.LINK -> {
                    // With no share info an empty string is copied, and the success toast is still
                    // shown.
                    ClipboardHelper().copyText(beanType.shareInfo()?.link ?: "")
                    ToastUtils.showShort("链接复制成功")
                }
                ShareItemInfo.IMAGE -> {
                    activity?.run {
                        // The poster dialog uses the activity's fragment manager because this
                        // dialog is already being dismissed.
                        SharePicDialogFragment.show(supportFragmentManager, beanType)
                    }
                }
                else -> {
                    // The remaining targets (WECHAT, MOMENTS, QQ, QZONE) hand over the enum and
                    // the info; nothing happens if the info is null.
                    beanType.shareInfo()?.let { ShareUtils.shareLink(this, it) }
                }
            }
        }
    }

    private fun userTapBehavior(shareInfo: ShareItemInfo) {
        when (beanType) {
            is ShareTypeSealed.AccountShare -> {
                commonRepo.userBehaviorV2(UserBehaviorEnum.账号详情分享埋点)
            }
            is ShareTypeSealed.AppShare -> {
                // A null type becomes empty, which matches no branch, so only finishShare is
                // called.
                val type = beanType.type ?: ""
                when (type) {
                    "orchard" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.果园入口分享埋点)
                        // The V3 event carries the enum constant's name, for example "WECHAT".
                        commonRepo.userBehaviorV3(type, shareInfo.name, CommonRepo.BehaviorType.分享)
                    }
                    "invite" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.邀请页面分享埋点)
                        commonRepo.userBehaviorV3(type, shareInfo.name, CommonRepo.BehaviorType.分享)
                    }
                    "userCenter" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.个人中心分享埋点)
                    }
                }
            }
        }
        // Called on every tap, whatever the share type or target.
        commonRepo.finishShare()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, beanType: ShareTypeSealed) {
            val fragment = ShareDialogFragment(beanType)
            fragment.show(fragmentManager, ShareDialogFragment::class.java.name)
        }
    }

    private var viewBinding: FragemntDialogShareBinding? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragemntDialogShareBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun widowHeight() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Fills the data before attaching the adapters and before the emptiness checks, so with the
     * current setLinkData both rows stay visible.
     */
    override fun initialize() {
        dialog?.window?.setWindowAnimations(R.style.share_bottom_sheet_dialog)
        setLinkData()
        viewBinding?.rvShare?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = firstLineAdapter
        }
        viewBinding?.rvOther?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = secondLineAdapter
        }

        if (firstLineData.isEmpty()) {
            viewBinding?.rvShare?.isVisible = false
        }
        if (secondLineData.isEmpty()) {
            viewBinding?.rvOther?.isVisible = false
        }
        // Close and cancel only dismiss; they record no behavior event.
        viewBinding?.viewClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
