/*
 * Shows ad topics in a RecyclerView. loadData asks the view model to fetch them, and the topicList
 * observer wraps each topic in an AdsTopicDTO before passing the new list to the adapter. initView
 * must create the adapter before the observer first fires.
 */
package com.bralalor.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAdsBinding
import com.bralalor.ui.adapter.AdsTopicDTO
import com.bralalor.ui.adapter.AdsTopicHolder
import com.bralalor.viewmodel.AdsGoodsViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.LogUtil
import com.my365.util.StatusBarUtil
import kotlin.collections.listOf

class AdsActivity : BaseActivity<AdsGoodsViewModel, ActivityAdsBinding>(R.layout.activity_ads) {
    companion object {
    }

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pads the title bar by the status-bar height so it sits below the immersive status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        adapter = BaseAdapter(
            this, listOf(
                DtoStyle(
                    AdsTopicDTO::class,
                    R.layout.item_ads_topic,
                    AdsTopicHolder::class
                ),
            )
        )
        binding.recyclerView.adapter = adapter
    }


    override fun loadData() {
        super.loadData()
        mViewModel.loadAdsTopics()
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Each emission replaces the adapter contents with a newly built list, and an empty topic
        // list passes an empty list to update.
        mViewModel.topicList.observe(this) {
            val list = ArrayList<AdsTopicDTO>()
            for (topic in it) {
                val aTopicDTO = AdsTopicDTO(topic)
                list.add(aTopicDTO)
                LogUtil.d(topic.toString())
            }
            adapter.update(list)
        }
    }

    /**
     * Lateinit and set in initView, so the observer would throw if it read it earlier.
     */
    private lateinit var adapter: BaseAdapter
}
