package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.databinding.ViewHomePersonalCenterBinding
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.home.adapter.HomeMineMenuAdapter
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.bean.UserHomeDetailBean
import com.calmevel.zubajie.router.RouteTo
import com.ddxf.c.zhzx.R
import org.greenrobot.eventbus.EventBus

/**
 * The header of the mine tab: the user's profile (avatar, nickname, id), the VIP card, wallet
 * balance, collections and coupons, the order entries, the banner and the menu grid. Logged out it
 * shows the login prompt, and every entry leads to login first.
 */
class HomePersonalCenterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child and the
     * binding's root is this view.
     */
    val viewBinding: ViewHomePersonalCenterBinding =
        ViewHomePersonalCenterBinding.inflate(LayoutInflater.from(context), this, true)

    private val menuAdapter = HomeMineMenuAdapter()

    private var data: UserHomeDetailBean? = null

    init {
        // Full width and wrapped height when the view is added without params of its own; params
        // passed to addView replace these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Four menu entries per row.
        viewBinding.menuContent.layoutManager = GridLayoutManager(context, 4)
        viewBinding.menuContent.adapter = menuAdapter
        // Only entries marked needLogin are held back; the others open their route even while
        // logged out.
        menuAdapter.setOnItemClickListener { _, _, position ->
            val item = menuAdapter.data[position]
            // Entries that need a login lead to the login page while logged out.
            if (item.needLogin == true && !UserManager.isLogin()) {
                RouteTo.goLogin()
            } else {
                RouterManage.executeRouter(context, item.route)
            }
        }
        // Logged in, tapping the avatar or the nickname does nothing.
        viewBinding.imgAvatar.setOnClickListener { if (!UserManager.isLogin()) RouteTo.goLogin() }
        viewBinding.tvNickname.setOnClickListener { if (!UserManager.isLogin()) RouteTo.goLogin() }
        // The copy icon is shown only after initData had both a login and a bean, so data holds
        // the copied id then.
        viewBinding.imgCopy.setOnClickListener {
            ClipboardHelper().copyText(data?.userId)
            ToastUtils.showShort("复制成功")
        }
        viewBinding.llBalanceContent.setOnClickListener { loginFirst { RouteTo.userGemWallet(context) } }
        viewBinding.llCouponContent.setOnClickListener { loginFirst { RouteTo.appUserCoupon(context) } }
        viewBinding.llCollectContent.setOnClickListener {
            loginFirst {
                // Collections are a bottom tab, so they are reached by posting a tab selection
                // rather than by opening a page.
                EventBus.getDefault().post(BottomTabSelectEvent(NavigationUtils.getId(R.string.navigation_id_collect)))
            }
        }
        // The order header and the first entry both open the full list.
        viewBinding.clOrderContent.setOnClickListener { openOrders(UserOrderActivity.OrderType.All) }
        viewBinding.llItem0.setOnClickListener { openOrders(UserOrderActivity.OrderType.All) }
        viewBinding.llItem1.setOnClickListener { openOrders(UserOrderActivity.OrderType.Renting) }
        viewBinding.llItem2.setOnClickListener { openOrders(UserOrderActivity.OrderType.Punish) }
        viewBinding.llItem3.setOnClickListener { openOrders(UserOrderActivity.OrderType.End) }
        // Starts in the logged-out state until the first answer is passed in.
        initData(null)
    }

    private fun loginFirst(action: () -> Unit) {
        if (UserManager.isLogin()) action() else RouteTo.goLogin()
    }

    private fun openOrders(type: UserOrderActivity.OrderType) {
        loginFirst { UserOrderActivity.startActivity(context, type) }
    }

    /** Shows the user's data; logged out (or before the first answer) it shows the login prompt. */
    fun initData(bean: UserHomeDetailBean?) {
        data = bean
        // Both are needed: logged in without data yet still shows the login prompt.
        val login = UserManager.isLogin() && bean != null
        val binding = viewBinding
        // The banner and the menu are filled in both states, so logged-out users see them too.
        binding.bannerView.setData(bean?.userBannerVoList)
        // Null navigations give an empty list, so old entries are cleared rather than kept.
        menuAdapter.setNewInstance(bean?.navigations?.toMutableList() ?: mutableListOf())
        binding.menuLayout.visibility = if (menuAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        if (!login) {
            binding.tvNickname.text = "登录/注册"
            binding.tvSubTitle.text = "登录后查看更多权益"
            binding.imgCopy.visibility = View.GONE
            binding.imgAvatar.setImageResource(R.drawable.ic_placeholder)
            binding.tvBalance.setMoney("0")
            binding.tvCollectNum.text = "0"
            binding.tvCoupon.text = "0"
            binding.tvBubble1.visibility = View.GONE
            binding.vipView.setNoLogin()
            return
        }
        // Cannot fail: login is true only with a non-null bean.
        bean!!
        // Missing fields fall back to the values UserManager keeps.
        binding.tvNickname.text = bean.nickName ?: UserManager.getNickName()
        binding.tvSubTitle.text = "ID：${bean.userId ?: UserManager.getUserId()}"
        binding.imgCopy.visibility = View.VISIBLE
        GlideManager.loadCircleImage(bean.userIcon ?: "", binding.imgAvatar, R.drawable.ic_placeholder)
        binding.tvBalance.setMoney(bean.balance ?: "0")
        // collectNum wins over countUserCollect; both missing shows 0.
        binding.tvCollectNum.text = (bean.collectNum ?: bean.countUserCollect ?: 0).toString()
        binding.tvCoupon.text = (bean.countAvailableCoupon ?: bean.couponCount ?: 0).toString()
        // The bubble appears only for at least one ongoing rent order; null counts as 0.
        binding.tvBubble1.visibility = if ((bean.goingRentOrderNum ?: 0) > 0) View.VISIBLE else View.GONE
        // Without member data the VIP card shows its logged-out state.
        if (bean.memberBaseVo != null) binding.vipView.setData(bean.memberBaseVo) else binding.vipView.setNoLogin()
    }

    /** Shows the "recommended for you" title above the recommended accounts when there are any. */
    fun setRecommendTitleVisible(visible: Boolean) {
        viewBinding.recommendTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
