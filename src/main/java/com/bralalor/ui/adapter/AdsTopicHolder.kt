/*
 * Binds a topic entry to a card with its title and cover image, and opens
 * AdsTopicGoodsListActivity for that topic when tapped.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bralalor.databinding.RvItemAdsTopicBinding
import com.bralalor.ui.AdsTopicGoodsListActivity
import com.my365.app.MyApp
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.util.UiUtil

class AdsTopicHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<AdsTopicDTO>(itemView, adapter) {
    val binding = RvItemAdsTopicBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as AdsTopicDTO
        binding.titleText.text = data.data.title

        // The cover URL joins MyApp.baseUrl and main_pic with no separator added between them.
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        Glide.with(holderView.context)
            .load(MyApp.baseUrl + data.data.main_pic)
            .transform(CenterCrop(), RoundedCorners(UiUtil.dp2px(8f)))
            .into(binding.coverImage)

        binding.root.setOnClickListener {
            AdsTopicGoodsListActivity.launch(holderView.context, data.data)
        }
    }
}
