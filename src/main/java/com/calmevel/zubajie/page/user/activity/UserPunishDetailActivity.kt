/*
 * Shows the detail of one punishment record, identified by an id extra, as a list of up to four
 * row types built from a single PunishBean. initialize reads the id, sets up the adapter, starts
 * observing the detail LiveData and requests the detail. Each successful response rebuilds the
 * rows and the bottom pay bar through updateUI. The pay button shows the loading dialog and asks
 * the view model to pay. Returning to the screen reloads the detail once a first one has arrived.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityUserPunishDetailBinding
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.widget.AccountBaseInfoView
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.user.bean.PunishBean
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.page.user.widget.PriceRmbGemView
import com.calmevel.zubajie.page.wallet.RechargeActivity

/*
* 违规记录详情
*/
class UserPunishDetailActivity : BaseActivity() {


    companion object {
        fun startActivity(context: Context, id: String) {
            context.startActivity(with(Intent(context, UserPunishDetailActivity::class.java)) {
                putExtra("id", id)
            })
        }
    }

    private val binding by lazy { ActivityUserPunishDetailBinding.inflate(layoutInflater) }

    /**
     * initialize fills this from the intent only while it is still empty, and an absent extra
     * leaves it empty.
     */
    var mId = ""


    private val viewModel by lazy {
        ViewModelProvider(this).get(UserCenterViewModel::class.java)
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * updateUI clears and refills this same list in place, and the click handler indexes it by
     * adapter position.
     */
    private var dataList = mutableListOf<MultiItemEntityBean<PunishBean>>()

    private fun configUI() {
        binding.recycleView.apply {
            adapter = PunishDetailAdapter(dataList).apply {
                setOnItemClickListener { adapter, view, position ->
                    when (adapter.getItemViewType(position)) {
                        2 -> {
                            // 关联订单详情
                            dataList[position].t.orderInfo?.orderNo?.let {
                                OrderDetailActivity.jump(context, it)
                            }
                        }

                        3 -> {
                            // 充值
                            ActivityUtils.startActivity(RechargeActivity::class.java)
                        }
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun updateUI(bean: PunishBean) {
        // The pay bar needs a price and status 0, while row 1 below needs a price above zero. With
        // price 0f and status 0, the bar shows but the price row does not.
        if (bean.punishPrice != null && bean.status == 0) {
            binding.clBottomBar.visibility = View.VISIBLE
            binding.viewPaymentPrice.config(bean.punishPrice)
            binding.tvPayment.setOnClickListener {
                mLoadingPopDialog.showDialog()
                viewModel.payPunishRecordBill(mId)
            }
        } else {
            binding.clBottomBar.visibility = View.GONE
        }

        // Example: status 0, punishPrice 5.0 and no orderInfo give rows 0, 1 and 3. Status 1 with
        // price 5.0 and an order gives rows 0, 1 and 2.
        dataList.clear()
        dataList.add(MultiItemEntityBean(0, bean))
        if (bean.punishPrice != null && bean.punishPrice > 0f) {
            dataList.add(MultiItemEntityBean(1, bean))
        }
        if (bean.orderInfo != null) {
            dataList.add(MultiItemEntityBean(2, bean))
        }
        if (bean.status == 0) {
            dataList.add(MultiItemEntityBean(3, bean))
        }
        // Redraws the whole list because the row count and types can change between responses.
        binding.recycleView.adapter?.notifyDataSetChanged()
    }

    override fun initialize() {
        if (mId.isEmpty()) {
            mId = intent.getStringExtra("id") ?: ""
        }
        configUI()
        initVm()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload on the first resume, when initialize has already requested the detail.
        // Once a detail has loaded, coming back from the order or recharge screen fetches it
        // again.
        if (viewModel.mPunishRecordDetailLD.value?.data != null) {
            refreshData()
        }
    }

    private fun initVm() {
        viewModel.mPunishRecordDetailLD.observe(this, Observer {
            // Runs on every emission, success or not. In this file it is the only place that
            // closes the dialog opened by the pay button.
            mLoadingPopDialog.dismiss()
            // A failed or empty response leaves the current rows and bar unchanged.
            if (it != null && it.isSuccess && it.data != null) {
                updateUI(it.data!!)
            }
        })
    }

    private fun refreshData() {
        viewModel.getPunishRecordDetail(mId)
    }


    /**
     * Layouts are keyed by the type numbers updateUI assigns. Every row carries the same
     * PunishBean, and convert reads the fields its type needs.
     */
    class PunishDetailAdapter(
        data: MutableList<MultiItemEntityBean<PunishBean>>
    ) : BaseMultiItemQuickAdapter<MultiItemEntityBean<PunishBean>, BaseViewHolder>(data) {
        init {
            addItemType(0, R.layout.itemview_user_punish)
            addItemType(1, R.layout.itemview_user_punish_price)
            addItemType(2, R.layout.itemview_user_punish_order)
            addItemType(3, R.layout.itemview_user_punish_balance)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<PunishBean>) {
            val t = item.t
            when (item.itemType) {
                0 -> {
                    holder.setText(R.id.tv_violation_number, "处罚单号：${t?.punishNo}")
                    holder.setText(R.id.tv_date, "${t?.createTime}")
                    holder.setText(R.id.tv_violation_desc, "${t?.message}")
                    // The header layout's detail link and price block are hidden on this screen.
                    holder.setGone(R.id.tv_show_detail, true)
                    holder.setGone(R.id.ll_violation_price, true)

                    holder.getView<View>(R.id.img_copy).setOnClickListener {
                        ClipboardHelper().copyText(t?.punishNo)
                        ToastUtils.showShort("单号复制成功")
                    }
                }

                1 -> {

                    holder.getView<PriceRmbGemView>(R.id.view_punish_price).config(t?.punishPrice)
                    holder.getView<PriceRmbGemView>(R.id.view_pending_price).config(t?.punishPrice)
                    holder.setText(R.id.tv_pending_title, t?.statusDesc)
                    // The refund tip and its arrow appear only for a refund above zero; null or 0
                    // hides both.
                    if (t?.refundPrice != null && t.refundPrice > 0f) {
                        holder.setGone(R.id.tv_tips, false)
                        holder.setGone(R.id.img_tip_arrow, false)
                    } else {
                        holder.setGone(R.id.tv_tips, true)
                        holder.setGone(R.id.img_tip_arrow, true)
                    }
                }

                2 -> {
                    holder.setText(R.id.tv_punish_number, "关联单号：${t?.orderInfo?.orderNo}")
                    // A null account id becomes an empty string and null labels become an empty
                    // list. The last two arguments are passed as null.
                    holder.getView<AccountBaseInfoView>(R.id.view_account_base_info).setBaseInfo(
                        t?.orderInfo?.accountId ?: "",
                        t?.orderInfo?.accountTitle,
                        t?.orderInfo?.accountServerName(),
                        t?.orderInfo?.collectPicUrl,
                        t?.orderInfo?.labels ?: emptyList(),
                        null,
                        null
                    )

                    holder.getView<View>(R.id.img_order_copy).setOnClickListener {
                        ClipboardHelper().copyText(t?.orderInfo?.orderNo)
                        ToastUtils.showShort("内容复制成功")
                    }
                }

                3 -> {
                    holder.setText(R.id.tv_gem_balance, t?.balance)
                }
            }
        }
    }

}
