/*
 * Shows the wallet screen: the member's mobile number and id, a collapsible list of assets, a list
 * of coin-log entries and a set of entry buttons that each open another activity. initView builds
 * both RecyclerView adapters and the click handlers. afterViewModelInit subscribes to
 * WalletViewModel's LiveData, so each emission rebuilds an adapter's DTO list, and onResume asks
 * the view model to refresh. The asset list switches between a collapsed form (the first asset
 * plus a "more" row) and an expanded form through moreClickListener, which reads the current state
 * back from the adapter's last item. The fragment also holds banner-ad state that
 * BannerAdLoadListener writes and that onPause, onResume and onDestroyView reset.
 */
package com.bralalor.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.FragmentWalletBinding
import com.bralalor.ui.AssetsActivity
import com.bralalor.ui.AssetsDetailActivity
import com.bralalor.ui.BalanceDetailActivity
import com.bralalor.ui.ExchangeActivity
import com.bralalor.ui.MoreActivity
import com.bralalor.ui.PersonalActivity
import com.bralalor.ui.PersonalDetailSettingActivity
import com.bralalor.ui.PointDetailActivity
import com.bralalor.ui.ReferenceDetailActivity
import com.bralalor.ui.TransferActivity
import com.bralalor.ui.WithdrawActivity
import com.bralalor.ui.adapter.CopperAssetsDTO
import com.bralalor.ui.adapter.CopperAssetsHolder
import com.bralalor.ui.adapter.CopperAssetsMoreDTO
import com.bralalor.ui.adapter.CopperAssetsMoreHolder
import com.bralalor.ui.adapter.WalletCoinLogDTO
import com.bralalor.ui.adapter.WalletCoinLogHolder
import com.bralalor.viewmodel.WalletViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Assets

class WalletFragment :
    BaseFragment<WalletViewModel, FragmentWalletBinding>(R.layout.fragment_wallet) {
    
    private lateinit var assetsAdapter: BaseAdapter
    private lateinit var coinLogAdapter: BaseAdapter
    /**
     * Set by BannerAdLoadListener to the first loaded ad; it is kept across onPause and destroyed
     * in onDestroyView.
     */
    internal var bannerAd: TTNativeExpressAd? = null
    /**
     * True from a successful load until onPause, onDestroyView or a load error. onResume reloads
     * only when this is false and the ad container is empty.
     */
    internal var bannerAdLoaded: Boolean = false

    // 广告容器，供BannerAdLoadListener使用
    internal val bannerContainer: ViewGroup
        get() = binding.adContainer

    /**
     * Observers are registered with the fragment as lifecycle owner, and each emission replaces
     * the whole adapter contents instead of patching them.
     */
    override fun afterViewModelInit() {
        mViewModel.assets.observe(this) { list ->
            if (list!!.isNotEmpty()) {
                // A new asset list always starts collapsed, whatever state the toggle was in
                // before: three assets produce [asset 0, more(false)]. An empty list leaves the
                // adapter unchanged.
                val dtoList = mutableListOf<com.my365.base.rv.BaseDto<*>>(
                    CopperAssetsDTO(list[0], assetItemClickListener),
                    CopperAssetsMoreDTO(false, moreClickListener)
                )
                assetsAdapter.update(dtoList)
            }
        }

        mViewModel.mobile.observe(this) { mobile ->
            binding.tvMobile.text = mobile
        }

        mViewModel.memberId.observe(this) { memberId ->
            binding.tvMemberId.text = memberId
        }

        // A null or empty list hides the RecyclerView and shows the empty placeholder. Otherwise
        // the reverse happens, with one WalletCoinLogDTO per entry in list order.
        mViewModel.coinLogs.observe(this) { coinLogs ->
            if (!coinLogs.isNullOrEmpty()) {
                binding.rvCoinLog.visibility = View.VISIBLE
                binding.emptyCoinLog.visibility = View.GONE

                val dtoList = mutableListOf<com.my365.base.rv.BaseDto<*>>()
                coinLogs.forEach {
                    dtoList.add(WalletCoinLogDTO(it))
                }
                coinLogAdapter.update(dtoList)
            } else {
                binding.rvCoinLog.visibility = View.GONE
                binding.emptyCoinLog.visibility = View.VISIBLE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // Each DtoStyle maps a DTO class to its item layout and holder class, so the adapter picks
        // the row type from the class of each DTO it holds.
        assetsAdapter = BaseAdapter(
            this.requireContext(),
            listOf(
                DtoStyle(
                    CopperAssetsDTO::class,
                    R.layout.rv_item_assets,
                    CopperAssetsHolder::class
                ),
                DtoStyle(
                    CopperAssetsMoreDTO::class,
                    R.layout.item_copper_assets_more,
                    CopperAssetsMoreHolder::class
                )
            )
        )

        binding.assets.rvAssets.adapter = assetsAdapter
        // btnAllAssets, assetsHeader and assetsEntry all lead to AssetsActivity; tvMobile and
        // btnPersonalSetting both lead to PersonalDetailSettingActivity.
        binding.assets.btnAllAssets.setOnClickListener {
            onAssetsCardClick(it)
        }

        coinLogAdapter = BaseAdapter(
            this.requireContext(),
            listOf(
                DtoStyle(
                    WalletCoinLogDTO::class,
                    R.layout.item_wallet_coin_log,
                    WalletCoinLogHolder::class
                )
            )
        )

        binding.rvCoinLog.adapter = coinLogAdapter
        binding.rvCoinLog.layoutManager = LinearLayoutManager(requireContext())

        binding.tvMobile.setOnClickListener {
            onSettingClick(it)
        }

        binding.btnPersonal.setOnClickListener {
            onPersonalClick(it)
        }

        binding.btnPersonalSetting.setOnClickListener {
            onPersonalSettingClick(it)
        }

        binding.assetsEntry.setOnClickListener {
            onAssetsEntryClick(it)
        }

        binding.balanceEntry.setOnClickListener {
            onBalanceClick(it)
        }

        binding.pointEntry.setOnClickListener {
            onPointClick(it)
        }

        binding.referenceEntry.setOnClickListener {
            onReferenceClick(it)
        }

        binding.withdrawEntry.setOnClickListener {
            onWithdrawClick(it)
        }

        binding.exchangeEntry.setOnClickListener {
            onExchangeClick(it)
        }

        binding.transferEntry.setOnClickListener {
            onTransferClick(it)
        }

        binding.moreEntry.setOnClickListener {
            onMoreActivityClick(it)
        }

        binding.assetsHeader.setOnClickListener {
            onAssetsHeaderClick(it)
        }

        loadBannerAd()
    }
    
    // 当前不请求横幅广告
    private fun loadBannerAd() {
    }

    /**
     * The ad is destroyed once the view hierarchy is gone, and both the reference and the flag are
     * cleared so a later view starts with no ad.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁广告，避免内存泄漏
        try {
            bannerAd?.destroy()
            bannerAd = null
            bannerAdLoaded = false
        } catch (e: Exception) {
            Log.e("WalletFragment", "Error destroying ad", e)
        }
    }
    
    /***
     * Fragment暂停时，移除广告视图
     */
    override fun onPause() {
        super.onPause()
        // Removing the view and clearing the flag together make the onResume check pass, so
        // returning to the fragment asks for a banner again while the bannerAd object itself is
        // kept.
        try {
            // 当Fragment暂停时，移除广告视图
            binding.adContainer.removeAllViews()
            // 注意：不销毁bannerAd对象
            bannerAdLoaded = false
        } catch (e: Exception) {
            Log.e("WalletFragment", "Error removing ad view in onPause", e)
        }
    }
    
     override fun onResume() {
         super.onResume()
         // Every resume calls refresh on the view model, including the return from any activity
         // opened by the entry buttons; the observers above then apply whatever it emits.
         mViewModel.refresh()
         // 当容器中没有广告视图且广告未加载时，重新加载
         if (binding.adContainer.childCount == 0 && !bannerAdLoaded) {
             loadBannerAd()
         }
     }


    /**
     * Toggles the asset list. With assets [A, B, C], the collapsed list [A, more(false)] becomes
     * [A, B, C, more(true)], and a second click restores [A, more(false)]. The current state is
     * the boolean held by the adapter's last item, so the more row must stay last in every list
     * built here.
     */
    private val moreClickListener: View.OnClickListener = View.OnClickListener {
        // Nothing happens until the view model has emitted an asset list.
        val currentAssets = mViewModel.assets.value ?: return@OnClickListener
        
        // 获取当前列表中的更多按钮状态
        val currentData = assetsAdapter.getData()
        val moreDto = currentData[currentData.size - 1] as CopperAssetsMoreDTO
        val currentExpanded = moreDto.data
        
        // 切换显示状态
        if (currentAssets.isNotEmpty()) {
            val dtoList = mutableListOf<com.my365.base.rv.BaseDto<*>>()
            
            if (currentExpanded) {
                // 当前是展开状态，收起：只显示第一个资产和"显示更多"
                dtoList.add(CopperAssetsDTO(currentAssets[0], assetItemClickListener))
                dtoList.add(CopperAssetsMoreDTO(false, moreClickListener))
            } else {
                // 当前是收起状态，展开：显示所有资产
                currentAssets.forEach {
                    dtoList.add(CopperAssetsDTO(it, assetItemClickListener))
                }
                // 最后添加"隐藏"按钮
                dtoList.add(CopperAssetsMoreDTO(true, moreClickListener))
            }
            
            assetsAdapter.update(dtoList)
        }
    }

    /**
     * Opens the detail screen for the clicked asset, passing its token_name_cn and token_name.
     */
    private val assetItemClickListener = object : CopperAssetsDTO.Callback {
        override fun onAssetClick(asset: Assets) {
            AssetsDetailActivity.start(requireContext(), asset.token_name_cn, asset.token_name)
        }
    }



    /**
     * Each navigation handler below ignores the clicked view and starts one activity with
     * requireContext(), which throws IllegalStateException if the fragment is not attached.
     */
    private fun onAssetsCardClick(view: View) {
        AssetsActivity.start(requireContext())
    }

    private fun onExchangeClick(view: View) {
        ExchangeActivity.start(requireContext())
    }

    private fun onTransferClick(view: View) {
        TransferActivity.start(requireContext())
    }

    private fun onMoreActivityClick(view: View) {
        MoreActivity.start(requireContext())
    }

    private fun onAssetsHeaderClick(view: View) {
        AssetsActivity.start(requireContext())
    }

    private fun onSettingClick(view: View) {
        PersonalDetailSettingActivity.start(requireContext())
    }

    private fun onPersonalClick(view: View) {
        PersonalActivity.start(requireContext())
    }

    private fun onPersonalSettingClick(view: View) {
        PersonalDetailSettingActivity.start(requireContext())
    }

    private fun onAssetsEntryClick(view: View) {
        AssetsActivity.start(requireContext())
    }

    private fun onBalanceClick(view: View) {
        BalanceDetailActivity.start(requireContext())
    }

    private fun onPointClick(view: View) {
        PointDetailActivity.start(requireContext())
    }

    private fun onReferenceClick(view: View) {
        ReferenceDetailActivity.start(requireContext())
    }

    private fun onWithdrawClick(view: View) {
        WithdrawActivity.start(requireContext())
    }
}
