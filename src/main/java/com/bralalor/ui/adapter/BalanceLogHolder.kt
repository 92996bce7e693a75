/*
 * Fills a balance log row, reusing the assets log layout, with the account type name, the raw
 * amount, the memo and the creation time.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemAssetsLogBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.http.bean.BalanceLog

class BalanceLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<BalanceLogDTO>(itemView, adapter) {
    val binding = RvItemAssetsLogBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // The cast throws ClassCastException if the adapter binds another DTO type to this holder.
        data as BalanceLogDTO
        binding.tokenName.text = data.getData().account_type_name
        var amount = (data.getData().account_data)
        // Unlike the token log row, no sign is added, so the text shows account_data exactly as
        // stored.
        binding.amount.text = amount

        binding.operationType.text = data.getData().memo
        binding.createTime.text = data.getData().create_time
    }
}
