/*
 * Binds one recharge record row. It shows the time, amount, channel, order number and a status
 * label whose color depends on the status code. The memo row appears only when a memo exists.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemRechargeLogBinding
import com.my365.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class RechargeLogHolder(
        itemView: View, adapter: RecyclerView.Adapter<*>
) : BaseHolder<WithdrawLogDTO>(itemView, adapter) {

    val binding = RvItemRechargeLogBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // This cast throws ClassCastException if any DTO other than RechargeLogDTO is passed in.
        data as RechargeLogDTO

        binding.tvTime.text = data.data.createTime
        binding.tvMoney.text = data.data.money
        binding.tvChannel.text = data.data.channel

        // Status 0 shows "unpaid" and 1 shows "paid", both in the normal color. Status 2 shows
        // "failed" in the failed color. Any other code matches no branch, so tvStatus keeps
        // whatever text and color it showed before.
        when (data.data.status) {
            0 -> {
                binding.tvStatus.text = "未支付"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_normal))
            }
            1 -> {
                binding.tvStatus.text = "已支付"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_normal))
            }
            2 -> {
                binding.tvStatus.text = "失败"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_failed))
            }
        }

        // The memo view is hidden when the memo is null or empty. This way a reused row does not
        // show an empty gap or an old memo.
        if (!data.data.memo.isNullOrEmpty()) {
            binding.tvMemo.text = data.data.memo
            binding.tvMemo.visibility = View.VISIBLE
        } else {
            binding.tvMemo.visibility = View.GONE
        }

        // The order number is shown after a label prefix.
        binding.tvOrderNo.text = "单号：" + data.data.outTradeNo
    }

}
