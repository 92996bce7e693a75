/*
 * Shows a list of image URL strings in a RecyclerView, one image per item, and opens a big-image
 * browser over the whole list when any item is tapped. New lists go through updateList to
 * ListAdapter.submitList, which diffs old and new lists with ImageDiffCallback; that callback
 * compares URLs by string equality for both identity and content. onCreateViewHolder inflates
 * layout_rv_image, and the holder looks up its ImageView once; onBindViewHolder then loads that
 * item's URL with Glide.
 */
package com.bralalor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bralalor.R
import com.bralalor.ui.ShowBigImageActivity
import com.bralalor.util.CommonUtils

/**
 * 图片URL列表适配器
 */
class ImagePagerAdapter : ListAdapter<String, ImagePagerAdapter.ImageViewHolder>(ImageDiffCallback()) {

    /**
     * 更新列表数据
     * @param newList 新的图片URL列表
     */
    fun updateList(newList: List<String>) {
        // submitList diffs on a background thread, so currentList can still hold the previous list
        // right after this returns.
        submitList(newList)
    }

    /**
     * 图片项的ViewHolder
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv)
    }

    /**
     * DiffUtil回调，用于高效更新列表
     */
    class ImageDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * 判断两个项目是否表示相同的对象
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        /**
         * 判断两个项目的内容是否相同
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_rv_image, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = getItem(position)
        // The stored URL is made absolute before loading; placeholder and error use the same
        // drawable, so a failed load looks like one still loading.
        Glide.with(holder.itemView)
            .load(CommonUtils.toAbsoluteUrl(imageUrl))
            .placeholder(R.drawable.bg_item)
            .error(R.drawable.bg_item)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(holder.imageView)
        
        // 点击打开大图浏览
        holder.imageView.setOnClickListener { 
            // The full currentList is passed, not just this item's URL, so the big image screen
            // receives every image in the adapter.
            ShowBigImageActivity.launch(holder.itemView.context, currentList)
        }
    }
}
