package com.bralalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.bralalor.ui.adapter.BigImagePagerAdapter

/** The big-image screen's pager: one full-screen image per page ([BigImagePagerAdapter]). */
class ImageViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun setImageUrls(urls: List<String?>) {
        adapter = BigImagePagerAdapter(context).also { it.setImageUrls(urls) }
    }
}
