/*
 * Same 10 dp upward smooth scroll as SmoothScrollUpAction, packaged as a separate callable.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.ext.view.getDp2px

class SmoothScrollUpTask(private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {
        recyclerView.smoothScrollBy(0,-10.getDp2px())
    }
}
