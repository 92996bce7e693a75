/*
 * Binds one point log row, copying the account type name, amount, memo and creation time from the
 * wrapped PointLog into four text views without formatting.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.databinding.RvItemAssetsLogBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class PointLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<PointLogDTO>(itemView, adapter) {
    val binding = RvItemAssetsLogBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        data as PointLogDTO
        binding.operationType.text = data.data.account_type_name
        // The amount is shown as given, so any sign or decimal places come from account_data
        // itself.
        binding.amount.text = data.data.account_data
        binding.tokenName.text = data.data.memo
        binding.createTime.text = data.data.create_time
    }
}
