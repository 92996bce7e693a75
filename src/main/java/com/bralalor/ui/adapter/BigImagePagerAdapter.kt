/*
 * Feeds a ViewPager with full-size image pages built from a list of URLs. Each page's binding
 * object serves as its key: instantiateItem inflates the page and attaches its root, while
 * isViewFromObject and destroyItem unwrap the binding to match or detach that root. setImageUrls
 * swaps the list and notifies the pager, and because getItemPosition always returns POSITION_NONE,
 * every existing page is rebuilt.
 */
package com.bralalor.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.databinding.ItemBigImageBinding
import com.bralalor.util.CommonUtils

class BigImagePagerAdapter(val context: Context) : PagerAdapter() {

    private var imageUrls: List<String?> = emptyList()

    override fun getCount(): Int = imageUrls.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as ItemBigImageBinding).root
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding = ItemBigImageBinding.inflate(LayoutInflater.from(context), container, false)

        val  imageUrl = imageUrls[position]

            // A null entry shows the placeholder directly. A non-null URL is turned into an
            // absolute one first, and the placeholder also appears if loading fails.
            if (imageUrl != null) {
                Glide.with(context)
                    .load(CommonUtils.toAbsoluteUrl(imageUrl))
                    .error(R.mipmap.image_placeholder)
                    .into(binding.image)
            } else {
                binding.image.setImageResource(R.mipmap.image_placeholder)
            }
        container.addView(binding.root)

        return binding
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ItemBigImageBinding).root)
    }

    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    fun setImageUrls(urls: List<String?>) {
        imageUrls = urls
        notifyDataSetChanged()
    }
}
