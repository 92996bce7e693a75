/*
 * Binds one task-submission record row: it sets the task title and icon, the reward converted to
 * coins, the status text with a background chosen by status, the submit time, and a rejection
 * reason shown only for rejected records. The views are looked up once when the holder is built
 * and reused on every setData call.
 */
package com.bralalor.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class TaskSubmitRecordHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<TaskSubmitRecordDTO>(itemView, adapter) {

    /**
     * The !! means the inflated layout must contain all six ids, or building the holder throws.
     */
    private val ivTaskIcon: ImageView = holderView.findViewById(R.id.iv_task_icon)!!
    private val tvTaskTitle: TextView = holderView.findViewById(R.id.tv_task_title)!!
    private val tvReward: TextView = holderView.findViewById(R.id.tv_reward)!!
    private val tvStatus: TextView = holderView.findViewById(R.id.tv_status)!!
    private val tvCreateTime: TextView = holderView.findViewById(R.id.tv_create_time)!!
    private val tvAuditRemark: TextView = holderView.findViewById(R.id.tv_audit_remark)!!

    /**
     * Uses the same rule as TaskHolder: reward / 2 * 10000 coins, halved when oneAdCoin is 100. So
     * "1" becomes 2500金币, and text that does not parse counts as 0.
     */
    private fun convertToCoins(rewardAmount: String, oneAdCoin: Int): String {
        return try {
            val amount = rewardAmount.toDoubleOrNull() ?: 0.0
            val coins = ((amount / 2) * 10000).toLong()
            val finalCoins = if (oneAdCoin == 100) coins / 2 else coins
            "${finalCoins}金币"
        } catch (e: Exception) {
            "0金币"
        }
    }

    override fun setData(data: BaseDto<*>) {
        // Missing record fields fall back below: a null task shows "未知任务", a null reward counts as
        // "0", and a null time shows as an empty string.
        val dto = data as? TaskSubmitRecordDTO ?: return
        val record = dto.data.record
        val task = record.task
        val oneAdCoin = dto.data.oneAdCoin

        // 设置任务标题
        tvTaskTitle.text = task?.task_title ?: "未知任务"

        // 加载任务图片
        Glide.with(holderView.context)
            .load(CommonUtils.toAbsoluteUrl(task?.task_image ?: ""))
             .placeholder(R.drawable.ic_task_placeholder)
            .error(R.drawable.ic_task_placeholder)
            .into(ivTaskIcon)

        // 设置奖励
        val rewardText = convertToCoins(record.reward_amount ?: "0", oneAdCoin)
        tvReward.text = "奖励：${rewardText}"

        // 设置状态
        tvStatus.text = record.getStatusText()

        // 根据状态设置背景
        val statusBgRes = when (record.status) {
            "pending" -> R.drawable.bg_status_pending // 审核中
            "approved" -> R.drawable.bg_status_approved // 已通过
            "rejected" -> R.drawable.bg_status_rejected // 已拒绝
            else -> R.drawable.bg_status_default // 默认背景
        }
        // Any status other than the three listed gets the default background.
        tvStatus.setBackgroundResource(statusBgRes)

        // 设置提交时间
        tvCreateTime.text = "提交时间：${record.create_time ?: ""}"

        // 设置审核备注（如果有的话）
        if (record.status == "rejected" && !record.audit_remark.isNullOrEmpty()) {
            tvAuditRemark.visibility = View.VISIBLE
            tvAuditRemark.text = "拒绝原因：${record.audit_remark}"
        } else {
            // Hiding the remark in every other case stops a recycled row from showing a previous
            // record's reason.
            tvAuditRemark.visibility = View.GONE
        }
    }
}
