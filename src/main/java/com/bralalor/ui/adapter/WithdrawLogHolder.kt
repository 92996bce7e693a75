/*
 * Renders one withdrawal log. Time and money are copied as they are, and the channel and status
 * codes become fixed Chinese labels. The memo line appears only when it has text, and the account
 * line joins username and uaeraccount.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemWithdrawLogBinding
import com.my365.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class WithdrawLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<WithdrawLogDTO>(itemView, adapter) {

    val binding = RvItemWithdrawLogBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val dto = data as WithdrawLogDTO
        val t = dto.data

        binding.tvCreateTime.text = t.create_time
        binding.tvMoney.text = t.money
        // Channel codes 0 to 3 map to labels, and any other code gives empty text.
        binding.tvChannel.text = when (t.channel) {
            0 -> "微信"
            1 -> "支付宝"
            2 -> "余额"
            3 -> "全额兑换MMT"
            else -> ""
        }
        // Statuses 0 and 1 share color g, and status 2 uses color f.
        when (t.status) {
            0 -> {
                binding.tvStatus.text = "已提交"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.g))
            }

            1 -> {
                binding.tvStatus.text = "提现成功"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.g))
            }

            2 -> {
                binding.tvStatus.text = "提现失败"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.f))
            }
        }

        // A null or empty memo hides the view, and the text is set only when the view is shown.
        if (t.memo.isNullOrEmpty()) {
            binding.tvMemo.visibility = View.GONE
        } else {
            binding.tvMemo.text = t.memo
            binding.tvMemo.visibility = View.VISIBLE
        }

        binding.tvAccount.text = "姓名：${t.username}  账号：${t.uaeraccount}"
    }
}
