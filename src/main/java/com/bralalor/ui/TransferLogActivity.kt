/*
 * Shows the transfer records in a vertical list. initView builds an adapter that maps
 * TransferLogDTO items to the item_transfer_log layout through TransferLogHolder.
 * afterViewModelInit asks the view model for the records. On each emission it wraps every record
 * in a DTO and hands the whole list to the adapter's update.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTransferLogBinding
import com.bralalor.ui.adapter.TransferLogDTO
import com.bralalor.ui.adapter.TransferLogHolder
import com.bralalor.viewmodel.TransferViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

class TransferLogActivity : BaseActivity<TransferViewModel, ActivityTransferLogBinding>(R.layout.activity_transfer_log) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)

        logsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(TransferLogDTO::class, R.layout.item_transfer_log, TransferLogHolder::class)
            )
        )
        binding.recyclerView.adapter = logsAdapter
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.loadTransferLogs()
        mViewModel.transferLogs.observe(this) {
            val items = arrayListOf<TransferLogDTO>()
            // Builds a fresh list on each emission, so an empty result gives the adapter an empty
            // list.
            it.forEach { log -> items.add(TransferLogDTO(log)) }
            logsAdapter.update(items)
        }
    }

    /**
     * Assigned in initView; it must be set before the transferLogs observer first runs, because
     * reading an unassigned lateinit property throws.
     */
    lateinit var logsAdapter: BaseAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TransferLogActivity::class.java))
        }
    }
}
