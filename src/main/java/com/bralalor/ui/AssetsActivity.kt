/*
 * Lists the user's assets and opens a detail screen for the asset that is tapped. initView sets up
 * the status bar and a BaseAdapter with one DTO style. afterViewModelInit registers the assetsList
 * observer before it calls loadAssets, so the loaded list is turned into CopperAssetsDTO items
 * that all share assetItemClickListener.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAssetsBinding
import com.bralalor.ui.adapter.CopperAssetsDTO
import com.bralalor.ui.adapter.CopperAssetsHolder
import com.bralalor.viewmodel.AssetsViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Assets
import com.my365.util.StatusBarUtil

class AssetsActivity : BaseActivity<AssetsViewModel, ActivityAssetsBinding>(R.layout.activity_assets) {

    private lateinit var assetsAdapter: BaseAdapter

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AssetsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 状态栏设置
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(
            this,
            binding.contentView
        )
        StatusBarUtil.StatusBarLightMode(this)

        // RecyclerView 设置
        assetsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    CopperAssetsDTO::class,
                    R.layout.rv_item_assets,
                    CopperAssetsHolder::class
                )
            )
        )
        binding.recyclerView.adapter = assetsAdapter
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // 观察资产列表
        mViewModel.assetsList.observe(this) { assetsList ->
            if (assetsList.isNotEmpty()) {
                // 转换为 DTO
                val dtoList = assetsList.mapTo(ArrayList<CopperAssetsDTO>()) { assets ->
                    CopperAssetsDTO(assets, assetItemClickListener)
                }
                // Only non-empty lists reach the adapter, so an empty result leaves the items that
                // were shown before.
                assetsAdapter.update(dtoList)
            }
        }

        // 加载数据
        mViewModel.loadAssets()
    }

    /**
     * Created when the activity is constructed, so it already exists when the observer uses it,
     * and every DTO shares it; a tap passes the asset's token_name_cn and token_name to
     * AssetsDetailActivity.
     */
    val assetItemClickListener = object : CopperAssetsDTO.Callback {
        override fun onAssetClick(asset: Assets) {
            AssetsDetailActivity.start(this@AssetsActivity, asset.token_name_cn, asset.token_name)
        }
    }
}
