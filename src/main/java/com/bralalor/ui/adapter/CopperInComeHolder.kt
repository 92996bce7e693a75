/*
 * Binds an income row showing the title plus the coin, money, balance and mmtc values from the
 * Revenue. When the Revenue is null, those fields are set to null and show empty. The detail
 * button reports the row title to the optional callback.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.bralalor.databinding.RvItemIncomeBinding
import com.bralalor.ui.WithdrawActivity
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.http.bean.Revenue

class CopperInComeHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<CopperInComeDTO>(itemView, adapter) {
    val binding = RvItemIncomeBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        data as CopperInComeDTO
        binding.titleText.text = data.title
        binding.coinText.text = data.getData()?.coin
        binding.moneyText.text = data.getData()?.money
        binding.balanceText.text = data.getData()?.balance
        binding.mmtcText.text = data.getData()?.mmtc
        binding.detailButton.setOnClickListener {
            data.callback?.onTitleClick(data.title)
        }
        // Only the total income row links to the withdraw screen
        if (data.title == "总收益") {
            binding.actionView.setBackgroundResource(R.drawable.bg_withdraw_action)
            binding.actionView.setOnClickListener {
                WithdrawActivity.start(holderView.context)
            }
        } else {
            // Both the background and the listener are cleared because rows are recycled.
            // Otherwise a row that once showed the total would keep its withdraw action.
            binding.actionView.background = null
            binding.actionView.setOnClickListener(null)
        }
    }
}
