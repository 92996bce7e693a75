/*
 * Withdrawal screen that shows balance info, a two-field withdrawal form and a paged history list,
 * all fed by LiveData from M2rmbWithdrawViewModel. afterViewModelInit attaches observers for info,
 * submit result and log pages, and only then calls loadInfo and refreshLogs. A successful submit
 * clears the form and reloads both the info and page one of the logs. The refresh layout binding.f
 * triggers refreshLogs or loadNextPage, and each log emission tells it which of the two to finish,
 * based on current_page.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityM2rmbWithdrawBinding
import com.bralalor.ui.adapter.M2rmbWithdrawLogDTO
import com.bralalor.ui.adapter.M2rmbWithdrawLogHolder
import com.bralalor.viewmodel.M2rmbWithdrawViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class M2rmbWithdrawActivity : BaseActivity<M2rmbWithdrawViewModel, ActivityM2rmbWithdrawBinding>(R.layout.activity_m2rmb_withdraw) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, M2rmbWithdrawActivity::class.java))
        }
    }

    /**
     * Assigned in initView. It must be set before the logs observer first fires, because that
     * observer writes into it.
     */
    lateinit var logsAdapter: BaseAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.e)
        StatusBarUtil.StatusBarLightMode(this)
        // A single DtoStyle binds every M2rmbWithdrawLogDTO to layout t1 through
        // M2rmbWithdrawLogHolder.
        logsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    M2rmbWithdrawLogDTO::class,
                    R.layout.t1,
                    M2rmbWithdrawLogHolder::class
                )
            )
        )
        binding.d.setLayoutManager(LinearLayoutManager(this))
        binding.d.setAdapter(logsAdapter)
        binding.f.setOnRefreshListener(
            {
                mViewModel.refreshLogs()
            }
        )
        binding.f.setOnLoadMoreListener(
            {
                mViewModel.loadNextPage()
            }
        )
        binding.a.setOnClickListener {
            // Both inputs are checked only for length, so whitespace passes. The values are sent
            // without trimming.
            if (binding.c.getText().length == 0) {
                ToastUtil.toast("请输入真实姓名")
                return@setOnClickListener
            }
            if (binding.b.getText().length == 0) {
                ToastUtil.toast("请输入支付宝收款账号")
                return@setOnClickListener
            }
            mViewModel.submitWithdraw(
                binding.c.getText().toString(),
                binding.b.getText().toString()
            )
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.getInfo().observe(this, {
            binding.g.text = it.amount ?: "0.00"
            // A null amount shows "0.00", and a null or empty withdraw_money shows "--".
            binding.j.text = if (it.withdraw_money.isNullOrEmpty()) "--" else it.withdraw_money
            binding.h.text = "今日剩余次数：${it.remain_count}"
        })
        // Reloading page one after a success resets the list through the current_page == 1 branch
        // below.
        mViewModel.getResult().observe(this, {
            ToastUtil.toast("提现成功，到账金额 ${it.money} 元")
            binding.c.setText("")
            binding.b.setText("")
            mViewModel.loadInfo()
            mViewModel.refreshLogs()
        })
        mViewModel.getLogs().observe(this, {
            if (!it.data.isNullOrEmpty()) {
                val dtoList = ArrayList<M2rmbWithdrawLogDTO>()
                it.data?.forEach {
                    dtoList.add(M2rmbWithdrawLogDTO(it))
                }
                // Page 1 replaces the adapter contents. Later pages are appended to the existing
                // list, which is then fully redrawn. An empty data list leaves the adapter as it
                // was.
                if (it.current_page == 1) {
                    logsAdapter.update(dtoList)
                } else {
                    logsAdapter.getData().addAll(dtoList)
                    logsAdapter.notifyDataSetChanged()
                }
            }
            // The matching gesture is ended by page number: page 1 stops the refresh, and page 3
            // stops load-more. Load-more stays enabled only while current_page < last_page, so
            // page 4 of 4 turns it off.
            if (it.current_page == 1) {
                binding.f.finishRefresh()
            } else {
                binding.f.finishLoadMore()
            }
            binding.f.setEnableLoadMore(it.current_page < it.last_page)
        })
        // The first loads run after all observers are attached.
        mViewModel.loadInfo()
        mViewModel.refreshLogs()
    }
}
