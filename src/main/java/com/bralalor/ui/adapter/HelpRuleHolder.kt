/*
 * Binds a message row from a HelpRuleDTO with its title and formatted creation time. A tap
 * anywhere on the row opens MessageDetailActivity for that message's id.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.databinding.RvItemHelpRuleBinding
import com.bralalor.ui.MessageDetailActivity
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 帮助规则列表Holder
 */
class HelpRuleHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<HelpRuleDTO>(itemView, adapter) {

    private val binding = RvItemHelpRuleBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // Any other DTO type makes the method return without touching the views.
        val dto = data as? HelpRuleDTO ?: return
        val message = dto.getData()

        // 绑定消息标题
        binding.tvTitle.text = message.message_title ?: ""
        // 绑定创建时间
        binding.tvTime.text = CommonUtils.formatTime(message.create_time)

        // 点击消息打开详情
        holderView.setOnClickListener {
            MessageDetailActivity.start(holderView.context, message.id)
        }
    }
}
