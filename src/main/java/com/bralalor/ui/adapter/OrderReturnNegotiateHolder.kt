/*
 * Binds one negotiation log row. It shows the log type name, the operator as its main type name
 * and main name joined by a space, and the creation time as given.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.databinding.ItemNegotiateBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class OrderReturnNegotiateHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<OrderReturnNegotiateDTO>(itemView, adapter) {
    val binding = ItemNegotiateBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        // Any other BaseDto subtype makes this cast throw ClassCastException.
        val data = data as OrderReturnNegotiateDTO
        binding.tvType.text = data.data.type_name
        binding.tvOperator.text = "${data.data.main_type_name} ${data.data.main_name}"
        binding.tvTime.text = data.data.create_time
    }
}
