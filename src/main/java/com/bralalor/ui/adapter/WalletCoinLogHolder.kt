/*
 * Binds one wallet coin log row: it shows the token name, the operation type, a shortened time and
 * a signed amount with two decimals.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemWalletCoinLogBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class WalletCoinLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<WalletCoinLogDTO>(itemView, adapter) {

    val binding = RvItemWalletCoinLogBinding.bind(itemView)

    private fun formatTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""

        return try {
            // 截取下标 5 到 16 之间的字符
            if (time.length >= 16) {
                time.substring(5, 16)
            } else {
                time
            }
        } catch (e: Exception) {
            time
        }
    }

    override fun setData(data: com.my365.base.rv.BaseDto<*>) {
        val dto = (data as WalletCoinLogDTO).data
        // 币种
        binding.amountView.text = dto.token_name_cn
        // 类型
        binding.balanceView.text = dto.operation_type
        binding.typeView.text = formatTime(dto.create_time)
        val  abc =  dto.number ?: "0"
        // A null number shows as "0.00", "7.5" becomes "7.50", and text that does not parse as a
        // double is shown as it is. operation_action 1 adds a "-" prefix, and any other value adds
        // "+".
        val formatted = try {
            val numbers = abc.toDouble()
            "%.2f".format(numbers)
        } catch (e: NumberFormatException) {
           abc
        }
        // 数值
        binding.dateView.text = if (dto.operation_action == 1) "-" + formatted else "+" + formatted
    }
}
