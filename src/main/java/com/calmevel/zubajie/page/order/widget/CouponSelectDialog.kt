/*
 * Shows a bottom sheet that lists coupons and lets the user choose at most one. onCreate looks up
 * the views, builds the adapter with an empty-state view, loads data and sets up a single-choice
 * toggle on the items' isCheck flags. okBtn passes the checked coupon, or null, to callBack and
 * then dismisses, while closeBtn dismisses without calling callBack. showDialog presents it
 * through XPopup with isDestroyOnDismiss(false) and no shadow background.
 */
package com.calmevel.zubajie.page.order.widget

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.extension.initLinear
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.order.adapter.CouponSelectDialogAdapter
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.dp
import com.vallario.widget.button.AppButton

@SuppressLint("ViewConstructor")
class CouponSelectDialog(
    context: Context,
    val data: List<CouponBean>,
    val callBack: (CouponBean?) -> Unit
) :
    BottomPopupView(context),
    View.OnClickListener {
    private lateinit var closeBtn: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var okBtn: AppButton
    private lateinit var adapter: CouponSelectDialogAdapter

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon_select_list

    private fun getSelectData(): CouponBean? {
        // Returns null when nothing is checked, and if several items are checked the last one
        // wins.
        return adapter.data.filter { it.isCheck }.lastOrNull()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeBtn -> dismiss()
            R.id.okBtn -> {
                // Passing null here lets the caller tell that the user confirmed without choosing
                // a coupon.
                val couponBean = getSelectData()
                callBack(couponBean)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        adapter = CouponSelectDialogAdapter().apply {
            setEmptyView(EmptyCommonView(this@CouponSelectDialog.context).setUI(EmptyCommonView.Type.Coupon).marginTop(40.dp))
        }
        closeBtn = findViewById(R.id.closeBtn)
        recyclerView = findViewById(R.id.recyclerView)
        okBtn = findViewById(R.id.okBtn)
        closeBtn.setOnClickListener(this)
        okBtn.setOnClickListener(this)
        recyclerView.initLinear(adapter, 16.dp, 10.dp)
        adapter.addData(data)
        // Tapping a checked item unchecks it and redraws only that row. Tapping any other item
        // first clears every flag and then checks it, so at most one stays checked and the whole
        // list is redrawn.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.data[position] as CouponBean)
            if (item.isCheck) {
                item.isCheck = !item.isCheck
                adapter.notifyItemChanged(position)
            } else {
                adapter.data.forEach { m ->
                    val p = m as CouponBean
                    p.isCheck = false
                }
                item.isCheck = !item.isCheck
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
            .asCustom(this@CouponSelectDialog)
            .show()
    }
}
