/*
 * Shows a four-column grid of nine shortcut tiles, each MoreDTO pairing a string and drawable
 * resource with a lambda that starts another activity. The adapter is built with one style,
 * attached with a GridLayoutManager, then filled once with a fixed list.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMoreBinding
import com.bralalor.ui.adapter.MoreDTO
import com.bralalor.ui.adapter.MoreHolder
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

class MoreActivity : BaseActivity<VoidViewModel, ActivityMoreBinding>(R.layout.activity_more) {
    /**
     * Assigned in initView before anything reads it; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moreAdapter: BaseAdapter

    companion object {
        /**
         * A plain explicit Intent with no extras, so this screen needs no input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MoreActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // ImmersionBar is initialised before setTitleBar offsets binding.b by the status bar
        // height; light status bar mode is applied last.
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.b)
        StatusBarUtil.StatusBarLightMode(this)

        // Only one DtoStyle is registered, so this adapter can render only MoreDTO items, each
        // inflated from R.layout.v1 into a MoreHolder.
        moreAdapter = BaseAdapter(
            this, listOf(
                DtoStyle(
                    dtoClazz = MoreDTO::class,
                    layoutId = R.layout.v1,
                    holderClazz = MoreHolder::class
                ),
            )
        )

        binding.a.adapter = moreAdapter
        // With a span count of 4, the nine items below fill rows of 4, 4 and 1.
        binding.a.layoutManager = GridLayoutManager(this, 4)

        // List order is grid order, left to right then down; each lambda uses this activity as the
        // context for its target's start method.
        moreAdapter.update(
            mutableListOf(
                MoreDTO(
                    name = R.string.b,
                    icon = R.drawable.L
                ) { PointDetailActivity.start(this) },
                MoreDTO(
                    name = R.string.l,
                    icon = R.drawable.H
                ) { BalanceDetailActivity.start(this) },
                MoreDTO(
                    name = R.string.c,
                    icon = R.drawable.w
                ) { AssetsActivity.start(this) },
                MoreDTO(
                    name = R.string.i,
                    icon = R.drawable.O
                ) { ReferenceDetailActivity.start(this) },
                MoreDTO(
                    name = R.string.h,
                    icon = R.drawable.N
                ) { ExchangeActivity.start(this) },
                MoreDTO(
                    name = R.string.j,
                    icon = R.drawable.P
                ) { TransferActivity.start(this) },
                MoreDTO(
                    name = R.string.k,
                    icon = R.drawable.Q
                ) { WithdrawActivity.start(this) },
                MoreDTO(
                    name = R.string.f,
                    icon = R.drawable.M
                ) { RechargeActivity.start(this) },
                MoreDTO(
                    name = R.string.e,
                    icon = R.drawable.K
                ) { PlsActivity.start(this) },
            )
        )
    }
}
