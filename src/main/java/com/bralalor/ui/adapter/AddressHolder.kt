package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.ItemAddressBinding
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * Row holder for an address with a default checkbox, edit and delete buttons.
 */
class AddressHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<AddressDTO>(itemView, adapter) {
    val binding = ItemAddressBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as AddressDTO

        val name = data.data.name
        val mobile = data.data.mobile
        binding.nameMobileText.text = "$name  ${CommonUtils.maskPhone(mobile.orEmpty())}"
        binding.addressText.text = data.data.full_address
        // Clearing the old listener and setting isChecked before attaching the new one keeps this
        // bind from firing the previous row's listener with a stale state.
        binding.defaultCheckBox.setOnCheckedChangeListener(null)
        binding.defaultCheckBox.isChecked = data.data.is_default == 1

        // 监听复选框事件（调用接口）
        binding.defaultCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            data.onCheckedChanged(buttonView, isChecked, data.data)
        }
        // 绑定编辑按钮
        binding.editButton.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it can be NO_POSITION (-1) if the
            // row is being removed.
            data.callback.onEdit(data.data, bindingAdapterPosition)
        }
        // 绑定删除按钮
        binding.deleteButton.setOnClickListener {
            data.callback.onDelete(data.data, bindingAdapterPosition)
        }
    }
}
