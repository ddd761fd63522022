package com.calmevel.zubajie.page.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityComplaintResultBinding
import com.calmevel.zubajie.page.order.adapter.ComplaintRecordAdapter
import com.calmevel.zubajie.page.order.bean.OrderDetailBean

/**
 * The complaints made about one order and how customer service answered them, newest first as the
 * server lists them (OrderViewModel.getComplaintList).
 */
class ComplaintResultActivity : BaseActivity() {

    companion object {
        private const val KEY_ORDER = "order"

        fun startActivity(context: Context, bean: OrderDetailBean?) {
            context.startActivity(Intent(context, ComplaintResultActivity::class.java).apply {
                // A null bean sends an empty order number.
                putExtra(KEY_ORDER, bean?.orderNo.orEmpty())
                // Starting an activity from a non-activity context needs NEW_TASK.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { ActivityComplaintResultBinding.inflate(layoutInflater) }
    /**
     * Starts empty; each answer replaces the whole list.
     */
    private val adapter = ComplaintRecordAdapter(mutableListOf())

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Scoped to this activity.
        val viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        viewModel.mComplaintListLD.observe(this) {
            // A null response or null data shows the empty state.
            val records = it?.data.orEmpty()
            adapter.setList(records.toMutableList())
            // The empty text shows exactly when there are no records.
            binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getComplaintList(intent.getStringExtra(KEY_ORDER).orEmpty())
    }
}
