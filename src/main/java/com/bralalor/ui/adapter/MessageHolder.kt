/*
 * Binds one message to its row: title, formatted time and description as text, an optional rounded
 * icon, and an optional large image whose container is hidden when there is none. Tapping the row
 * opens the message detail screen for that message's id.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.RvItemMessageBinding
import com.bralalor.ui.MessageDetailActivity
import com.bralalor.util.AndroidUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class MessageHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<MessageDTO>(itemView, adapter) {
    val binding = RvItemMessageBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        val realData = data as MessageDTO
        binding.tvTitle.text = realData.data.message_title
        binding.tvTime.text = CommonUtils.formatDateOrTime(realData.data.create_time)
        binding.tvDesc.text = realData.data.message_desc
        realData.data.message_icon?.ifEmpty { null }?.let {
            Glide.with(holderView.context).load(CommonUtils.toAbsoluteUrl(it))
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(AndroidUtil.dpToPx(holderView.context, 4F))
                    )
                )
                .placeholder(R.drawable.bg_item)
                .error(R.drawable.bg_item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(binding.ivIcon)
        } ?: run {
            // Clearing cancels any Glide request still pending from this holder's previous
            // message, so a late load cannot put an old icon into the reused view; the drawable is
            // then emptied.
            Glide.with(holderView.context).clear(binding.ivIcon)
            binding.ivIcon.setImageDrawable(null)
        }
        realData.data.message_image?.ifEmpty { null }?.let {
            // Visibility is set on both paths because holders are reused, and a row without an
            // image must not keep a previous message's image showing.
            binding.layoutImage.visibility = View.VISIBLE
            Glide.with(holderView.context)
                .load(CommonUtils.toAbsoluteUrl(it))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(binding.ivImage)
        } ?: run {
            binding.layoutImage.visibility = View.GONE
        }
        holderView.setOnClickListener {
            MessageDetailActivity.start(holderView.context, realData.data.id)
        }
    }
}
