package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.databinding.ActivityEatAndSleepBinding
import com.bralalor.event.AdRewardEvent
import com.bralalor.ui.adapter.EatSleepHolder
import com.bralalor.ui.adapter.FanDTO
import com.bralalor.viewmodel.FanViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AdsDayEvent
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 吃饭睡觉看广告: the day's meal ("fan") and sleep slots; an open, unclaimed slot plays a reward ad, whose reward is
 * reported for the slot's coins. The meal and sleep reminders open it.
 */
class EatAndSleepActivity : BaseActivity<FanViewModel, ActivityEatAndSleepBinding>(R.layout.activity_eat_and_sleep),
    FanDTO.ClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EatAndSleepActivity::class.java))
        }
    }

    private lateinit var adapter: BaseAdapter

    override fun registerEventBus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        binding.titleBar.setOnBackClickListener { finish() }
        adapter = BaseAdapter(this, listOf(DtoStyle(FanDTO::class, R.layout.item_eat_sleep, EatSleepHolder::class)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.fanDayEvents.observe(this) { showSlots() }
        mViewModel.sleepDayEvents.observe(this) { showSlots() }
        mViewModel.adMessage.observe(this) { if (it.isNotEmpty()) ToastUtil.toast(it) }
    }

    override fun initData() {
        super.initData()
        mViewModel.reload()
    }

    private fun showSlots() {
        val rows = mutableListOf<FanDTO>()
        mViewModel.fanDayEvents.value?.forEachIndexed { i, e -> rows.add(slot(e, "fan", i)) }
        mViewModel.sleepDayEvents.value?.forEachIndexed { i, e -> rows.add(slot(e, "sleep", i)) }
        adapter.update(rows)
    }

    private fun slot(event: AdsDayEvent, adpid: String, index: Int) = FanDTO(event.title).apply {
        interval = event.interval
        this.index = index
        beginTimeMillis = event.begin_time * 1000
        endTimeMillis = event.end_time * 1000
        isChecked = event.is_checked == 1
        this.adpid = adpid
        clickListener = this@EatAndSleepActivity
    }

    override fun onReceiveCoin(adpid: String, coin: Int, index: Int) {
        MyADManager.requestTtRewardAd(this, adpid, coin, object : MyADManager.Callback {
            override fun onSuccess() {}

            override fun onFailure(adpid: String, coin: Int) {
                ToastUtil.toast("广告加载失败，请稍后再试")
            }
        })
    }

    /** The reward ad was watched to its reward: the slot's coins are claimed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdReward(event: AdRewardEvent) {
        val adpid = event.adpid ?: return
        if (adpid != "fan" && adpid != "sleep") return
        @Suppress("UNCHECKED_CAST")
        mViewModel.onReportAdClickData(event.data as Map<String, *>, event.coin, adpid)
    }
}
