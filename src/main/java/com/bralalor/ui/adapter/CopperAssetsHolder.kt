/*
 * Shows an asset's token name and amount in a row and passes row taps to the DTO's callback along
 * with that asset.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemAssetsBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.http.bean.Assets

class CopperAssetsHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<CopperAssetsDTO>(itemView, adapter) {
    val binding = RvItemAssetsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as CopperAssetsDTO
        binding.tokenName.text = data.getData().token_name_cn
        binding.amount.text = data.getData().amount

        // The listener is set again on every bind, so a recycled row reports the asset it
        // currently shows rather than an earlier one.
        binding.root.setOnClickListener {
            data.callback.onAssetClick(data.data)
        }
    }
}
