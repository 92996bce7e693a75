/*
 * Binds one transfer log row: it shows the sender mobile, the token with its amount, the receiver
 * mobile and the formatted time.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemTransferLogBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.util.DateUtils

class TransferLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<TransferLogDTO>(itemView, adapter) {

    val binding = RvItemTransferLogBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val dto = data as TransferLogDTO

        binding.typeView.text = dto.data.from_mobile
        binding.dateView.text = "${dto.data.token}："+dto.data.amount    //币种
        binding.statusView.text = dto.data.to_mobile
        // create_time is multiplied by 1000 and so treated as seconds, which means DateUtils
        // receives milliseconds; a value of 1 becomes 1000.
        binding.amountView.text = DateUtils.longToString(dto.data.create_time.times(1000),"yyyy-MM-dd HH:mm:ss")
    }
}
