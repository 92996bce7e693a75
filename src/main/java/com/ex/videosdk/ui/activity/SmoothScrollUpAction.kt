/*
 * Callable action that smooth-scrolls the recycler view up by 10 dp each time it is invoked.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.ext.view.getDp2px

class SmoothScrollUpAction(private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {
        recyclerView.smoothScrollBy(0,-10.getDp2px())
    }
}
