package com.calmevel.zubajie.page.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.page.order.adapter.ComplaintRecordAdapter
import com.calmevel.zubajie.page.order.bean.OrderDetailBean

/**
 * The complaints made about one order and how customer service answered them, newest first as the
 * server lists them (OrderViewModel.getComplaintList).
 */
class ComplaintResultActivity : AppCompatActivity() {

    companion object {
        private const val KEY_ORDER = "order"

        fun startActivity(context: Context, bean: OrderDetailBean?) {
            context.startActivity(Intent(context, ComplaintResultActivity::class.java).apply {
                putExtra(KEY_ORDER, bean?.orderNo.orEmpty())
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val adapter = ComplaintRecordAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderNo = intent.getStringExtra(KEY_ORDER).orEmpty()
        val empty = TextView(this).apply { text = "暂无投诉记录" }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ComplaintResultActivity)
            adapter = this@ComplaintResultActivity.adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "投诉结果" })
            addView(empty)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        val viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        viewModel.mComplaintListLD.observe(this) {
            val records = it?.data.orEmpty()
            adapter.setList(records.toMutableList())
            empty.visibility = if (records.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
        viewModel.getComplaintList(orderNo)
    }
}
