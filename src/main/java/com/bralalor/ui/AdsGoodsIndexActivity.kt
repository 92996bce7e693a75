/*
 * Builds an ad-goods index screen from two view-model feeds: a header image, a five-column
 * category grid, stacked rows of one to four promo images, and a paged list of topic goods.
 * initData requests the index and page 1 of topic goods, and afterViewModelInit observes both
 * results. The index goes to renderData, and each topic page goes into goodsAdapter: page 1
 * replaces the list and later pages append to it. Pull-to-refresh and load-more are handed to the
 * view model, and the topic observer closes both indicators. Taps on the header, line images or
 * categories open the topic list for that cate_id, while tapping a goods item opens its short URL.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAdsGoodsIndexBinding
import com.bralalor.ui.adapter.AdsTopicGoodsDTO
import com.bralalor.ui.adapter.AdsTopicGoodsHolder
import com.bralalor.viewmodel.AdsGoodsIndexViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsGoodsIndexResponse
import com.my365.util.StatusBarUtil

class AdsGoodsIndexActivity : BaseActivity<AdsGoodsIndexViewModel, ActivityAdsGoodsIndexBinding>(
    R.layout.activity_ads_goods_index
) {
    /**
     * Assigned in initView, and renderData calls submitList on it, so initView must run before any
     * index data is delivered or the lateinit access throws.
     */
    private lateinit var cateAdapter: CateAdapter
    /**
     * Its data list is read and appended to directly by the topic-goods observer when later pages
     * arrive.
     */
    private lateinit var goodsAdapter: BaseAdapter

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        // Only page 1 is asked for here; later pages come through loadMore and refresh on the view
        // model.
        mViewModel.loadAdsGoodsIndex()
        mViewModel.loadTopicGoods(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.titleBar.setRightClick {
            MessageDetailActivity.start(this, 10)
        }
        // Neither listener stops its own indicator; both are stopped when the next topicGoods
        // result is observed.
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        cateAdapter = CateAdapter()
        // Categories fill rows of five, so for example 7 categories give a full row followed by a
        // row of 2.
        binding.rvCate.layoutManager = GridLayoutManager(this, 5)
        binding.rvCate.adapter = cateAdapter
        goodsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    AdsTopicGoodsDTO::class,
                    R.layout.item_ads_topic_goods,
                    AdsTopicGoodsHolder::class
                ),
            )
        )
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
    }

    /**
     * The result is truncated, not rounded: 12 dp at density 2.75 is 33.0 px, and 10 dp at density
     * 1.5 is 15 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Applies 12 dp rounded corners in both branches, so the placeholder drawable is shaped like a
     * real image. A null or empty url loads the placeholder directly. Any other url shows the
     * placeholder while loading and again if the load fails.
     */
    private fun loadImage(imageView: ImageView, url: String?) {
        val cornerRadiusPx = dpToPx(12)
        val requestOptions = RequestOptions()
            .transform(RoundedCorners(cornerRadiusPx))
        if (url.isNullOrEmpty()) {
            Glide.with(this)
                .load(R.drawable.ic_image_placeholder)
                .apply(requestOptions)
                .into(imageView)
        } else {
            Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(imageView)
        }
    }

    private fun openCate(cateId: Int) {
        AdsTopicGoodsListActivity.launchById(this, cateId)
    }

    /**
     * A null section is skipped, so it keeps whatever was shown before. The lines container is
     * emptied before it is rebuilt, so a second emission replaces the rows instead of stacking
     * them under the old ones.
     */
    private fun renderData(data: AdsGoodsIndexResponse) {
        data.header?.let { header ->
            loadImage(binding.ivHeader, header.img)
            binding.ivHeader.setOnClickListener {
                openCate(header.cate_id)
            }
        }
        data.cates?.let {
            cateAdapter.submitList(it)
        }
        data.lines?.let {
            binding.llLines.removeAllViews()
            // Each line is laid out by how many images it holds; other sizes are skipped
            for (line in it) {
                when (line.size) {
                    // Size 1 passes only the element itself; the multi-image builders take the
                    // whole list.
                    1 -> addSingleImageRow(line[0])
                    2 -> addDoubleImageRow(line)
                    3 -> addTripleImageRow(line)
                    4 -> addQuadImageRow(line)
                }
            }
        }
    }

    /**
     * The image spans the row width, and adjustViewBounds with WRAP_CONTENT lets its height follow
     * the bitmap's aspect ratio. A 10 dp gap is left below it.
     */
    private fun addSingleImageRow(imageData: AdsGoodsIndexResponse.ImageData) {
        val imageView = ImageView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = dpToPx(10)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        imageView.setOnClickListener {
            openCate(imageData.cate_id)
        }
        loadImage(imageView, imageData.img)
        binding.llLines.addView(imageView)
    }

    /**
     * Width 0 with weight 1 splits the row into equal columns. The right margin goes on every
     * image except the last, so the gaps fall only between images: 10 dp, 10 dp, then 0.
     */
    private fun addTripleImageRow(images: List<AdsGoodsIndexResponse.ImageData>) {
        val rowLayout = LinearLayout(this)
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rowParams.bottomMargin = dpToPx(10)
        rowLayout.layoutParams = rowParams
        rowLayout.orientation = LinearLayout.HORIZONTAL
        for (index in images.indices) {
            val imageData = images[index]
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            if (index < images.size - 1) {
                params.rightMargin = dpToPx(10)
            }
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.adjustViewBounds = true
            imageView.setOnClickListener {
                openCate(imageData.cate_id)
            }
            loadImage(imageView, imageData.img)
            rowLayout.addView(imageView)
        }
        binding.llLines.addView(rowLayout)
    }

    private fun addDoubleImageRow(images: List<AdsGoodsIndexResponse.ImageData>) {
        val rowLayout = LinearLayout(this)
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rowParams.bottomMargin = dpToPx(10)
        rowLayout.layoutParams = rowParams
        rowLayout.orientation = LinearLayout.HORIZONTAL
        for (imageData in images) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Only the image found at index 0 gets the 10 dp right margin, which places the gap
            // between the two halves.
            if (images.indexOf(imageData) == 0) {
                params.rightMargin = dpToPx(10)
            }
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.adjustViewBounds = true
            imageView.setOnClickListener {
                openCate(imageData.cate_id)
            }
            loadImage(imageView, imageData.img)
            rowLayout.addView(imageView)
        }
        binding.llLines.addView(rowLayout)
    }

    /**
     * Uses the same layout as the three-image row with four equal columns, so the margins are 10,
     * 10, 10 and 0 dp.
     */
    private fun addQuadImageRow(images: List<AdsGoodsIndexResponse.ImageData>) {
        val rowLayout = LinearLayout(this)
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rowParams.bottomMargin = dpToPx(10)
        rowLayout.layoutParams = rowParams
        rowLayout.orientation = LinearLayout.HORIZONTAL
        for (i in images.indices) {
            val imageData = images[i]
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            if (i < images.size - 1) {
                params.rightMargin = dpToPx(10)
            }
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.adjustViewBounds = true
            imageView.setOnClickListener {
                openCate(imageData.cate_id)
            }
            loadImage(imageView, imageData.img)
            rowLayout.addView(imageView)
        }
        binding.llLines.addView(rowLayout)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.adsGoodsIndex.observe(this) {
            renderData(it)
        }
        mViewModel.topicGoods.observe(this) {
            val data = it.data
            if (data != null) {
                // An empty first page clears the list. An empty later page leaves the list as it
                // is but still reaches the indicator handling below.
                if (data.isEmpty() && it.current_page == 1) {
                    goodsAdapter.update(mutableListOf())
                } else {
                    // Each DTO carries a callback that opens its own goods item when tapped.
                    val adapterList = mutableListOf<AdsTopicGoodsDTO>().apply {
                        addAll(data.map {
                            AdsTopicGoodsDTO(it) {
                                openGoods(it)
                            }
                        })
                    }
                    // Page 1 replaces the whole list, for example after a refresh. Any other page
                    // is appended, and the adapter is told the whole data set changed.
                    if (it.current_page == 1) {
                        goodsAdapter.update(adapterList)
                    } else {
                        goodsAdapter.data.addAll(adapterList)
                        goodsAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Runs on every emission, even one with null data, so the refresh spinner is always
            // stopped whichever gesture triggered the request.
            binding.refreshLayout.finishRefresh()
            // For example, current_page 3 with last_page 3 shows the no-more-data state, while 2
            // of 3 allows another load-more.
            if (it.current_page >= it.last_page) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * The click is reported before the browser intent is built. Any exception after that point,
     * such as no app able to handle the URL, is printed and swallowed, and the click stays
     * recorded.
     */
    private fun openGoods(goods: AdsGoods) {
        try {
            mViewModel.adsGoodsClick(goods.goods_id)
            val cs = Intent("android.intent.action.VIEW")
            cs.setData(Uri.parse(goods.goods_short_url))
            // Starts the viewer as a new task rather than stacking it on this screen's task.
            cs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(cs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdsGoodsIndexActivity::class.java))
        }
    }

    /**
     * Declared inner so that binding can reach the activity's loadImage, openCate and
     * layoutInflater.
     */
    inner class CateAdapter : RecyclerView.Adapter<CateAdapter.ViewHolder>() {
        private val items = mutableListOf<AdsGoodsIndexResponse.CateData>()
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ads_goods_cate, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Copies the incoming items into the adapter's own list and rebinds every row, so later
         * changes to the caller's list do not reach the grid.
         */
        fun submitList(newItems: List<AdsGoodsIndexResponse.CateData>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val image: ImageView = itemView.findViewById(R.id.iv_cate_img)
            private val title: TextView = itemView.findViewById(R.id.tv_cate_name)
            /**
             * The click listener is replaced on every bind, so a recycled holder opens the
             * category it currently shows.
             */
            fun bind(cate: AdsGoodsIndexResponse.CateData) {
                title.text = cate.cate_name
                loadImage(image, cate.img)
                itemView.setOnClickListener {
                    openCate(cate.cate_id)
                }
            }
        }
    }
}
