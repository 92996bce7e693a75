/*
 * Shows the negotiation log of one refund. start passes the refund ID as a string extra, and
 * initView reads it back and builds the adapter. It asks the view model for the refund detail only
 * when the ID is present. The observer then turns each refund_log entry into a row and replaces
 * the whole list. With no ID, no request is made and the list stays empty.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalReturnOrderNegotiateListBinding
import com.bralalor.ui.adapter.OrderReturnNegotiateDTO
import com.bralalor.ui.adapter.OrderReturnNegotiateHolder
import com.bralalor.viewmodel.PersonalOrderReturnNegotiateListViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

/*
    退货 - 协商记录
 */
class PersonalOrderReturnNegotiateListActivity :
    BaseActivity<PersonalOrderReturnNegotiateListViewModel, ActivityPersonalReturnOrderNegotiateListBinding>(R.layout.activity_personal_return_order_negotiate_list) {

    companion object {
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, PersonalOrderReturnNegotiateListActivity::class.java)
            intent.putExtra("EXTRA_ORDER_RETURN_ID", orderId)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseAdapter
    val context: Context = this

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.refundDetailData.observe(this) {
            val refundDetails = it.refund_log
            // A null refund_log leaves the current rows as they are, while an empty log clears
            // them through update.
            refundDetails?.let { logs ->
                val list = mutableListOf<OrderReturnNegotiateDTO>()
                logs.forEach {
                    list.add(OrderReturnNegotiateDTO(it))
                }
                adapter.update(list)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.footerView)
        StatusBarUtil.StatusBarLightMode(this)
        // On API 33 and later the typed overload is used; before that the result is cast, and as?
        // yields null if the extra is missing or is not a String.
        val refundId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "EXTRA_ORDER_RETURN_ID",
                String::class.java
            )
        } else {
            intent.getSerializableExtra("EXTRA_ORDER_RETURN_ID") as? String
        }
        adapter = BaseAdapter(
            context,
            listOf(DtoStyle(OrderReturnNegotiateDTO::class, R.layout.item_order_return_negotiate, OrderReturnNegotiateHolder::class))
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The request is placed after the adapter is assigned, which the observer needs when it
        // fills the list.
        refundId?.let {
            mViewModel.loadRefundDetail(it)
        }
    }
}
