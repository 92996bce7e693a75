/*
 * Binds one referred user row. It shows the nickname, mobile and avatar, and a call button that
 * opens the dialer when a mobile number exists. Each branch sets both the view state and the
 * listener, so recycled rows never carry over an earlier user's data.
 */
package com.bralalor.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.databinding.RvItemReferenceBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class ReferenceHolder(
        itemView: View,
        adapter: RecyclerView.Adapter<*>
) : BaseHolder<ReferenceDTO>(itemView, adapter) {

    val binding = RvItemReferenceBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as ReferenceDTO

        binding.tvNickname.text = data.data.nickname
        binding.tvMobile.text = data.data.mobile

        // The avatar loads through Glide only for a non-empty headimg. Otherwise the default
        // drawable is shown.
        if (data.data.headimg.isNotEmpty()) {
            Glide.with(holderView.context).load(data.data.headimg).into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_default)
        }

        if (!data.data.mobile.isNullOrEmpty()) {
            binding.btnCall.visibility = View.VISIBLE
            binding.btnCall.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in as a tel: URI. It does
                // not place the call.
                val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:${data.data.mobile}")
                )
                holderView.context.startActivity(intent)
            }
        } else {
            // Without a mobile number the button is hidden and its listener removed. A reused row
            // then cannot dial a previous user's number.
            binding.btnCall.visibility = View.GONE
            binding.btnCall.setOnClickListener(null)
        }
    }
}
