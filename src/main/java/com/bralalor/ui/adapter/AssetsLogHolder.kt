/*
 * Binds one token log entry into a list row, showing the token name, a signed amount, the
 * operation type and the creation time.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemAssetsLogBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.http.bean.TokenLog

class AssetsLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<AssetsLogDTO>(itemView, adapter) {
    val binding = RvItemAssetsLogBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as AssetsLogDTO
        binding.tokenName.text = data.getData().token_name_cn
        var amount = data.getData().number ?: ""
        // An operation_action of 0 puts "+" before the amount and 1 puts "-"; any other value
        // shows the bare number. A null number becomes "", so action 0 then shows only "+".
        binding.amount.text =
                when (data.getData().operation_action) {
                    0-> "+$amount"
                    1-> "-$amount"
                    else-> amount
                }
        binding.operationType.text = data.getData().operation_type
        binding.createTime.text = data.getData().create_time
    }
}
