package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.ad.RewardAdChannelManager
import com.bralalor.conts.MyConst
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * The meal ("fan") and sleep ("sleep") slots of the day, opened by the reminder. A slot inside its time window is
 * claimed by watching a reward ad; its reward is reported with the slot's index and the list reloads.
 */
class EatAndSleepActivity : BaseActivity<FanViewModel, ActivityEatAndSleepBinding>(R.layout.activity_eat_and_sleep),
    FanDTO.ClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EatAndSleepActivity::class.java))
        }
    }

    private lateinit var adapter: BaseAdapter
    /**
     * Index of the slot whose ad was last requested. It holds a single value, so a second request
     * made before the first reward overwrites it.
     */
    private var receivingIndex = 0

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        binding.titleBar.setOnBackClickListener { finish() }
        adapter = BaseAdapter(this, listOf(DtoStyle(FanDTO::class, R.layout.item_eat_sleep, EatSleepHolder::class)))
        binding.recyclerView.adapter = adapter
        // Registered here and unregistered in onDestroy, which keeps the two calls paired once per
        // instance.
        EventBus.getDefault().register(this)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Either list changing rebuilds all rows from both current values.
        mViewModel.fanDayEvents.observe(this) { showRows() }
        mViewModel.sleepDayEvents.observe(this) { showRows() }
        mViewModel.adMessage.observe(this) { if (it.isNotEmpty()) ToastUtil.toast(it) }
    }

    override fun loadData() {
        super.loadData()
        MyConst.fetchCoin { mViewModel.reload() } // the rows show and claim the copper tab's coin amount
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onReceiveCoin(adpid: String, coin: Int, index: Int) {
        // Stored before the request because the reward arrives later as an event that does not
        // carry the slot.
        receivingIndex = index
        RewardAdChannelManager.startRequest(this, adpid, coin, object : MyADManager.Callback {
            override fun onSuccess() {}
            override fun onFailure(adpid: String, coin: Int) {
                ToastUtil.toast("广告加载失败，请稍后再试")
            }
        })
    }

    /** A verified reward of this screen's slots: reported with the slot being claimed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdReward(event: AdRewardEvent) {
        // Rewards for other ad ids, such as the copper tab's "checkday", are not this screen's to
        // report.
        if (event.adpid != "fan" && event.adpid != "sleep") return
        // The reported keys become strings, and an "index" entry is added; an "index" already in
        // the data is replaced by the slot being claimed.
        mViewModel.onReportAdClickData(event.data.mapKeys { it.key.toString() } + ("index" to receivingIndex), event.coin, event.adpid)
    }

    private fun showRows() {
        // Meal rows come first, then sleep rows. A list not loaded yet counts as empty.
        val rows = (mViewModel.fanDayEvents.value ?: emptyList()).map { it.toFanDTO("fan", this) } +
                (mViewModel.sleepDayEvents.value ?: emptyList()).map { it.toFanDTO("sleep", this) }
        adapter.update(rows)
    }

}

/** A meal or sleep slot of the day as its row (the copper tab shows the same rows). */
fun AdsDayEvent.toFanDTO(adpid: String, listener: FanDTO.ClickListener) = FanDTO(title ?: "").apply {
    // For example, "07:00" and "09:00" give "07:00-09:00".
    interval = "${start_time}-${end_time}"
    index = this@toFanDTO.index
    // The window becomes today's start and end in milliseconds; the row compares them with the
    // current time.
    beginTimeMillis = todayAt(start_time)
    endTimeMillis = todayAt(end_time)
    isChecked = checked
    this.adpid = adpid
    clickListener = listener
}

/** "HH:mm" as today's time in milliseconds. */
private fun todayAt(time: String?): Long {
    // A null time counts as "00:00". A value without a colon or with non-digits throws. For
    // example, "07:30" gives today at 07:30:00.000 local time.
    val (hour, minute) = (time ?: "00:00").split(":").map { it.toInt() }
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
