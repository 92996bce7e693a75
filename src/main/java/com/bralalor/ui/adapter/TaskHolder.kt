/*
 * Binds one task row: it loads the icon through Glide, sets the title and the reward shown as
 * coins, puts a click callback on the title, and hides the divider on the last row. Any exception
 * thrown while binding is logged and not rethrown.
 */
package com.bralalor.ui.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.databinding.RvItemTaskBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class TaskHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<TaskDTO>(itemView, adapter) {

    private val binding = RvItemTaskBinding.bind(itemView)

    private fun convertToCoins(rewardAmount: String, oneAdCoin: Int): String {
        return try {
            val amount = rewardAmount.toDoubleOrNull() ?: 0.0
            // Worked example: a reward of "3.5" gives 3.5 / 2 * 10000 = 17500. With oneAdCoin 100
            // that is halved to 8750 and shown as "8750金币", while any other oneAdCoin keeps 17500.
            // Text that does not parse counts as 0, and toLong drops fractions.
            val coins = ((amount / 2) * 10000).toLong()
            val finalCoins = if (oneAdCoin == 100) coins / 2 else coins
            "${finalCoins}金币"
        } catch (e: Exception) {
            "0金币"
        }
    }

    override fun setData(data: BaseDto<*>) {
        // A payload of any other type leaves the row as it was.
        val dto = data as? TaskDTO ?: return
        val task = dto.data.task
        val oneAdCoin = dto.data.oneAdCoin
        try {
            // 使用 Glide 加载图片
            Glide.with(holderView.context)
                .load(task.task_image) // 使用 Task 类的 task_image 字段来加载图片
                 .placeholder(R.drawable.ic_task_placeholder) // 占位符图片
                .error(R.drawable.ic_task_placeholder) // 错误占位图
                .into(binding.iconView)

            binding.timeView.text = task.task_title ?: ""
            binding.subtitleView.text = convertToCoins(task.reward_amount, oneAdCoin)

            binding.titleView.setOnClickListener {
                dto.data.clickAction?.invoke(task)
            }

            // Only the last adapter position hides the divider, so every earlier row keeps it.
            val showDivider = adapterPosition == adapter.itemCount - 1
            binding.divider.visibility = if (showDivider) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TaskHolder", "Error binding task data: ${e.message}")
        }
    }
}
