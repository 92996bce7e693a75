/*
 * Binds one withdrawal record to its row: creation time and amount are shown as given, and the
 * numeric status picks a status label and color. setData receives the base DTO type and casts it,
 * so any other DTO type throws ClassCastException.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemM2rmbWithdrawLogBinding
import com.my365.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * M币提现记录ViewHolder
 * 
 * 负责绑定和显示单个提现记录项
 */
class M2rmbWithdrawLogHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<M2rmbWithdrawLogDTO>(itemView, adapter){
    
    /**
     * 数据绑定对象，用于与布局文件交互
     */
    val binding: RvItemM2rmbWithdrawLogBinding = RvItemM2rmbWithdrawLogBinding.bind(itemView)
    
    override fun setData(data: BaseDto<*>) {
        val realData = data as M2rmbWithdrawLogDTO
        
        // 设置创建时间
        binding.tvTime.text = realData.data.create_time
        
        // 设置提现金额
        binding.tvMoney.text = realData.data.money
        
        // 根据提现状态设置不同的文本和颜色
        when(realData.data.status){
            // 处理中
            0 -> {
                // Statuses 0 and 1 share status_normal and differ only in label, while 2 uses
                // status_failed; a value matching no branch leaves tvStatus as it was.
                binding.tvStatus.text = "处理中"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_normal))
            }
            // 提现成功
            1 -> {
                binding.tvStatus.text = "成功"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_normal))
            }
            // 提现失败
            2 -> {
                binding.tvStatus.text = "失败"
                binding.tvStatus.setTextColor(holderView.context.getColor(R.color.status_failed))
            }
        }
    }
}
