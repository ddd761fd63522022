/*
 * Shows a bottom sheet listing the package and hour discounts and the coupons of an
 * AccountDetailBean, with the rows built once in onCreate. The adapter starts from an empty list.
 * A discount summary row is added when tcs is non-empty or hourDiscount is set, then a group title
 * and one row per coupon when coupons exist. Four placeholder rows always close the list. The
 * close and OK buttons both dismiss the dialog, and showDialog turns off back-press and
 * outside-touch dismissal.
 */
package com.calmevel.zubajie.page.detail.dialog

import popup.PopupFactory
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.extension.initLinear
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.detail.adapter.CouponDialogAdapter
import com.calmevel.zubajie.page.detail.adapter.CouponDialogItemBean
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.dp

class CouponDialog(context: Context, val data: AccountDetailBean?) : BottomPopupView(context), View.OnClickListener {

    private lateinit var adapter: CouponDialogAdapter
    private lateinit var closeBtn: ImageView
    private lateinit var recyclerView: RecyclerView
    /**
     * One handler is shared by closeBtn and okBtn, which onCreate wires to it, and clicks from any
     * other view id are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn, R.id.okBtn -> dismiss()
        }
    }
    override fun onCreate() {
        super.onCreate()
        adapter = CouponDialogAdapter()
        // The empty view is attached before any data is set.
        adapter.setEmptyView(EmptyCommonView(context).setUI(EmptyCommonView.Type.Coupon))
        closeBtn = findViewById(R.id.closeBtn)
        recyclerView = findViewById(R.id.recyclerView)
        closeBtn.setOnClickListener(this)
        findViewById<View>(R.id.okBtn).setOnClickListener(this)
        recyclerView.initLinear(adapter, 16.dp, 10.dp, false, true)
        val list: ArrayList<CouponDialogItemBean> = ArrayList()
        // Starts from a fresh empty list so the addData calls below append in order: summary,
        // title, coupons, placeholders.
        adapter.setNewInstance(list)
        // A null data skips both sections through the safe calls. If tcs is empty but hourDiscount
        // is non-null, the summary row is still added, carrying the whole bean.
        if (data?.tcs?.isNotEmpty() == true || data?.hourDiscount != null) {
            val bean1 = CouponDialogItemBean(ItemType.套餐优惠信息, data)
            adapter.addData(bean1)
        }
        if (data?.coupons?.isNotEmpty() == true) {
            val bean1 = CouponDialogItemBean(ItemType.分组标题, "红包")
            adapter.addData(bean1)
            // data is non-null here because the condition above passed, and coupons are added in
            // their list order.
            for (bean in data.coupons) {
                val bean1 = CouponDialogItemBean(ItemType.优惠券, bean)
                adapter.addData(bean1)
            }
        }
        // Placeholder rows at the end of the list
        adapter.addData(CouponDialogItemBean(ItemType.占位布局, ""))
        adapter.addData(CouponDialogItemBean(ItemType.占位布局, ""))
        adapter.addData(CouponDialogItemBean(ItemType.占位布局, ""))
        adapter.addData(CouponDialogItemBean(ItemType.占位布局, ""))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_list
    }

    /**
     * The popup closes only through dismiss, because back presses and touches outside the sheet
     * are disabled.
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }
}
