/*
 * Lists the goods of one order, passed in as a serializable Order extra. Two panels open
 * PersonalOrderSqtkReasonActivity with the same order, using 1 for the left panel and 2 for the
 * right. The right panel's visibility follows the order status. The goods list is filled once in
 * initView from orderGoods.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOrderSqtkBinding
import com.bralalor.ui.adapter.OrderSqtkDTO
import com.bralalor.ui.adapter.OrderSqtkHolder
import com.bralalor.viewmodel.PersonalViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Order
import com.my365.util.StatusBarUtil

class PersonalOrderSqtkActivity : BaseActivity<PersonalViewModel, ActivityPersonalOrderSqtkBinding>(R.layout.activity_personal_order_sqtk) {

    companion object {
        fun start(order: Order, context: Context) {
            val intent = Intent(context, PersonalOrderSqtkActivity::class.java)
            intent.putExtra("EXTRA_ORDER_SQTK_STATUS", order)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBar)
        StatusBarUtil.StatusBarLightMode(this)
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_ORDER_SQTK_STATUS", Order::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_ORDER_SQTK_STATUS") as? Order
        }

        // Status 1 or 2 hides the right panel. Any other status, a null status or a missing order
        // shows it, so in those two states only the left choice remains.
        if (order?.status != null && order.status == 1) {
            binding.rightPanel.visibility = View.GONE
        } else {
            if (order?.status != null && order.status == 2) {
                binding.rightPanel.visibility = View.GONE
            } else {
                binding.rightPanel.visibility = View.VISIBLE
            }
        }

        // If the order could not be read, both panels ignore clicks.
        binding.rightPanel.setOnClickListener {
            order?.let {
                PersonalOrderSqtkReasonActivity.start(it, 2, this)
            }
        }
        binding.leftPanel.setOnClickListener {
            order?.let {
                PersonalOrderSqtkReasonActivity.start(it, 1, this)
            }
        }

        adapter = BaseAdapter(this, listOf(DtoStyle(
            OrderSqtkDTO::class,
            R.layout.item_order_sqtk,
            OrderSqtkHolder::class
        )))
        binding.orderList.adapter = adapter
        binding.orderList.layoutManager = LinearLayoutManager(this)
        val list: MutableList<OrderSqtkDTO> = mutableListOf()
        order?.let {
            // Requires orderGoods to be non-null whenever an order is present, since !! throws
            // otherwise; each goods entry becomes one row.
            it.orderGoods!!.forEach {
                list.add(OrderSqtkDTO(it))
            }
        }

        // With no order the adapter is still updated, with an empty list.
        adapter.update(list)

    }
}
