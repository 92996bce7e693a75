/*
 * Builds the copper tab from five lists plus a set of entry buttons. The lists are a seven-day
 * check-in strip, seven coin-ad slots for today, horizontal meal and sleep slots, and the asset
 * rows. Each list is fed from the view model's LiveData, and loadAll reloads it all on every
 * resume. Watching an ad goes through watchAd, which remembers the slot index; the reward returns
 * as an AdRewardEvent on EventBus, and onAdReward reports it with that index.
 */
package com.bralalor.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.ad.RewardAdChannelManager
import com.bralalor.databinding.FragmentCopperBinding
import com.bralalor.douyin.DouyinLoginManager
import com.bralalor.event.AdRewardEvent
import com.bralalor.kuaishou.KuaishouLoginManager
import com.bralalor.ui.AdsActivity
import com.bralalor.ui.AdsGoodsActivity
import com.bralalor.ui.AppDownloadActivity
import com.bralalor.ui.QuestionnaireActivity
import com.bralalor.ui.WatchADActivity
import com.bralalor.ui.WatchAVActivity
import com.bralalor.ui.ZhiZhiBookActivity
import com.bralalor.ui.toFanDTO
import com.bralalor.ui.AssetsDetailActivity
import com.bralalor.ui.adapter.CopperAssetsDTO
import com.bralalor.ui.adapter.CopperAssetsHolder
import com.bralalor.ui.adapter.CopperCheckInDTO
import com.bralalor.ui.adapter.CopperCheckInHolder
import com.bralalor.ui.adapter.CopperSignInDTO
import com.bralalor.ui.adapter.CopperSignInHolder
import com.bralalor.ui.adapter.FanDTO
import com.bralalor.ui.adapter.FanHolder
import com.bralalor.viewmodel.CopperViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AdsDayEvent
import com.my365.http.bean.Assets
import com.my365.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 铜钱页：MainActivity 的铜钱 tab（fragment_copper）。The member's mobile and id, banners, the check-in week, the
 * day's coin ads (seven "checkday" ads make the day checked in), the meal and sleep slots, assets, and the entries
 * to the ad-goods mall and the Douyin / Kuaishou binding. A watched ad's reward is reported and the tab reloads.
 */
class CopperFragment : BaseFragment<CopperViewModel, FragmentCopperBinding>(R.layout.fragment_copper),
    FanDTO.ClickListener, CopperSignInDTO.ClickListener {

    private lateinit var weekAdapter: BaseAdapter
    private lateinit var signInAdapter: BaseAdapter
    private lateinit var fanAdapter: BaseAdapter
    private lateinit var sleepAdapter: BaseAdapter
    private lateinit var assetsAdapter: BaseAdapter
    private val weekDays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    /**
     * Index of the slot whose ad was last started, shared by watchAd and onAdReward because the
     * reward event carries no index of its own. A second ad started before the first reward
     * arrives overwrites it.
     */
    private var receivingIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        weekAdapter = adapterOf(DtoStyle(CopperCheckInDTO::class, R.layout.item_copper_check_in, CopperCheckInHolder::class))
        // Seven columns put the seven weekday cells in one row; recyclerView2 below uses the same
        // grid for the seven ad slots.
        binding.checkin.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.checkin.recyclerView.adapter = weekAdapter
        binding.checkin.labelText.text = "本周签到"
        signInAdapter = adapterOf(DtoStyle(CopperSignInDTO::class, R.layout.item_copper_sign_in, CopperSignInHolder::class))
        binding.recyclerView2.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerView2.adapter = signInAdapter
        fanAdapter = adapterOf(DtoStyle(FanDTO::class, R.layout.item_copper_fan, FanHolder::class))
        binding.recyclerView4.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView4.adapter = fanAdapter
        sleepAdapter = adapterOf(DtoStyle(FanDTO::class, R.layout.item_copper_fan, FanHolder::class))
        binding.recyclerView1.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView1.adapter = sleepAdapter
        assetsAdapter = adapterOf(DtoStyle(CopperAssetsDTO::class, R.layout.item_copper_asset_row, CopperAssetsHolder::class))
        binding.assets.rvAssets.layoutManager = LinearLayoutManager(requireContext())
        binding.assets.rvAssets.adapter = assetsAdapter

        binding.textView1.text = "好物专题"
        binding.textView1.setOnClickListener { startActivity(Intent(requireContext(), AdsActivity::class.java)) }
        binding.textView6.text = "全网好物"
        binding.textView6.setOnClickListener { AdsGoodsActivity.start(requireContext()) }
        binding.textView12.text = "看广告"
        binding.textView12.setOnClickListener { startActivity(Intent(requireContext(), WatchADActivity::class.java)) }
        binding.textView11.text = "看视频"
        binding.textView11.setOnClickListener { WatchAVActivity.start(requireContext()) }
        binding.textView9.text = "任务大厅"
        binding.textView9.setOnClickListener { AppDownloadActivity.start(requireContext()) }
        binding.appCompatTextView1.text = "知知"
        binding.appCompatTextView1.setOnClickListener { ZhiZhiBookActivity.start(requireContext()) }
        binding.appCompatTextView2.text = "问卷"
        binding.appCompatTextView2.setOnClickListener { startActivity(Intent(requireContext(), QuestionnaireActivity::class.java)) }
        binding.textView10.text = "绑定抖音"
        binding.textView10.setOnClickListener {
            // A null authorization code sends nothing to the view model; only a non-null one is
            // passed to douyinAuth.
            DouyinLoginManager.login(requireActivity()) { code -> code?.let { mViewModel.douyinAuth(it) } }
        }
        binding.textView5.text = "绑定快手"
        binding.textView5.setOnClickListener {
            KuaishouLoginManager.authorize(requireActivity()) { code -> code?.let { mViewModel.kuaishouAuth(it) } }
        }
        EventBus.getDefault().register(this)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.mobileText.observe(this) { binding.textView135.text = it }
        mViewModel.userIdText.observe(this) { binding.tvFrameExistTmp.text = it }
        mViewModel.homeBannerList.observe(this) { binding.bannerConatiner.setBannerData(it) }
        mViewModel.weekDayCheck.observe(this) { showWeek(it) }
        // The per-ad coin is baked into each slot when showWeek builds it, so a new coin value
        // rebuilds the slots from the last known week; with no week loaded yet, nothing is
        // redrawn.
        mViewModel.oneAdCoin.observe(this) { coin ->
            binding.textView3.text = "每个广告 $coin 金币"
            mViewModel.weekDayCheck.value?.let { showWeek(it) }
        }
        // Shows 0.0 when the token data has no withdraw part or no withdrawable amount.
        mViewModel.adsTokenData.observe(this) { binding.income.textView.text = "可提现 ${it.withdraw?.can_withdraw ?: 0.0}" }
        mViewModel.assetsList.observe(this) { list ->
            assetsAdapter.update(list.map { CopperAssetsDTO(it, assetClickListener) })
        }
        mViewModel.fanDayEvent.observe(this) { fanAdapter.update(slots(it, "fan")) }
        mViewModel.sleepDayEvent.observe(this) { sleepAdapter.update(slots(it, "sleep")) }
        // A reward shows its coins and reloads the week and the assets (the slots reload in the view model).
        mViewModel.adRewardMessage.observe(this) {
            binding.textView2.text = it
            // An empty message only clears the label; a non-empty one also reloads the check-in
            // week and the assets.
            if (it.isNotEmpty()) {
                ToastUtil.toast(it)
                mViewModel.loadWeekDayCheck()
                mViewModel.loadAssetsList()
            }
        }
        mViewModel.douyinAuth.observe(this) { if (it?.status == 1) ToastUtil.toast("抖音绑定成功") }
        mViewModel.kuaishouAuth.observe(this) { if (it?.status == 1) ToastUtil.toast("快手绑定成功") }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from any screen opened here refreshes the whole
        // tab.
        mViewModel.loadAll()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A coin ad of today's check-in. */
    override fun onCoinClick(coin: Int, index: Int) = watchAd("checkday", coin, index)

    override fun getDisplayIndex() = 0

    /** A meal or sleep slot inside its window. */
    override fun onReceiveCoin(adpid: String, coin: Int, index: Int) = watchAd(adpid, coin, index)

    /**
     * Serves both the check-in slots and the meal and sleep slots; the adpid passed on decides
     * which of them onAdReward later accepts. A load failure shows only a toast, and
     * receivingIndex keeps the index just set.
     */
    private fun watchAd(adpid: String, coin: Int, index: Int) {
        receivingIndex = index
        RewardAdChannelManager.startRequest(requireActivity(), adpid, coin, object : MyADManager.Callback {
            override fun onSuccess() {}
            override fun onFailure(adpid: String, coin: Int) {
                ToastUtil.toast("广告加载失败，请稍后再试")
            }
        })
    }

    /** A verified reward of this tab's ads: reported with the slot it was watched for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdReward(event: AdRewardEvent) {
        // Events with no adpid, or an adpid other than these three, are ignored. The network's
        // data keys are turned into strings, and index is added last, so it overrides any index
        // key the network sent.
        val adpid = event.adpid ?: return
        if (adpid != "checkday" && adpid != "fan" && adpid != "sleep") return
        mViewModel.reportAdClick(event.data.mapKeys { it.key.toString() } + ("index" to receivingIndex), event.coin, adpid)
    }

    /** The week's check-in counts, and today's ad slots: as many watched as today's count. */
    private fun showWeek(week: IntArray) {
        // Calendar counts Sunday as 1 through Saturday as 7; adding 5 modulo 7 makes it
        // Monday-first to match weekDays: Monday 2 gives 0, Sunday 1 gives 6.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        weekAdapter.update(weekDays.mapIndexed { i, day ->
            CopperCheckInDTO(day).apply {
                // A week array shorter than seven counts each missing day as 0.
                isChecked = week.getOrElse(i) { 0 }
                isToday = i == today
            }
        })
        val coin = mViewModel.oneAdCoin.value ?: 0
        signInAdapter.update((0 until 7).map { i ->
            CopperSignInDTO(coin).apply {
                // Today's count decides how many of the seven slots show as watched, counted from
                // the left: a count of 3 marks slots 0 to 2.
                isWatched = i < week.getOrElse(today) { 0 }
                clickListener = this@CopperFragment
            }
        })
    }

    /**
     * Takes untyped LiveData values: null or a non-list gives no rows, and entries that aren't
     * AdsDayEvent are dropped.
     */
    private fun slots(rows: Any?, adpid: String) =
        (rows as? List<*>).orEmpty().filterIsInstance<AdsDayEvent>().map { it.toFanDTO(adpid, this) }

    private val assetClickListener = object : CopperAssetsDTO.Callback {
        override fun onAssetClick(asset: Assets) {
            AssetsDetailActivity.start(requireContext(), asset.token_name_cn, asset.token_name)
        }
    }

    /**
     * Every adapter here has a single row style.
     */
    private fun adapterOf(style: DtoStyle) = BaseAdapter(requireContext(), listOf(style))
}
