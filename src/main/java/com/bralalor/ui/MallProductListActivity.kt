/*
 * Shows a three-level mall browser: a vertical list of top categories, a horizontal strip of
 * subcategories for the selected category, and a paged product list with pull-to-refresh.
 * Selecting a category rebuilds the subcategory strip and stores an id in the view model's
 * keyword: the first subcategory's id, or the category's own id when it has no children. It then
 * asks the view model to refresh. Each product page the view model delivers either replaces the
 * product rows (page 1) or is appended to them. The observers use the three adapters created in
 * initView, so those must exist before any category or product data arrives.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMallProductListBinding
import com.bralalor.ui.adapter.ProductCateDTO
import com.bralalor.ui.adapter.ProductCateHolder
import com.bralalor.ui.adapter.ProductSubCateDTO
import com.bralalor.ui.adapter.ProductSubCateHolder
import com.bralalor.ui.adapter.ProductSubItemDTO
import com.bralalor.ui.adapter.ProductSubItemHolder
import com.bralalor.viewmodel.MallProductListViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.BaseDto
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Category
import com.my365.util.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MallProductListActivity : BaseActivity<MallProductListViewModel, ActivityMallProductListBinding>(R.layout.activity_mall_product_list) {

    companion object {
        /**
         * Starts this screen with no extras; the category tree is loaded by the screen itself.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MallProductListActivity::class.java)
            )
        }
    }

    private lateinit var adapter: BaseAdapter
    /**
     * Top-level category rows; this same list object is handed to adapter.update.
     */
    val cateDtos = mutableListOf<BaseDto<*>>()
    private lateinit var childAdapter: BaseAdapter
    /**
     * Subcategory rows for the currently selected top category, rebuilt on every selection.
     */
    val subCateDtos = mutableListOf<BaseDto<*>>()
    private lateinit var productAdapter: BaseAdapter
    /**
     * Holds only the rows of the most recently received product page, because it is cleared for
     * each page.
     */
    val productDtos = mutableListOf<BaseDto<*>>()

    private val assetSubItemClickListener = object : ProductSubCateDTO.Callback{
        // A subcategory with a null categoryId changes nothing: the keyword is not set and no
        // refresh starts.
        override fun onCategorySelected(category: Category) {
            //刷新商品列表
            category.categoryId?.let { it ->
                mViewModel.keyword.value = it
                mViewModel.refresh()
            }
        }
    }

    private val assetItemClickListener = object : ProductCateDTO.Callback{
        override fun onCategoryClick(category: Category) {
            // Selection is decided by comparing ids, so any category whose id equals the clicked
            // one is marked selected and every other is cleared.
            cateDtos.forEach { it ->
                if (it is ProductCateDTO) {
                    it.data.isSelect = it.data.categoryId == category.categoryId
                }
            }
            //刷新分类选择状态
            adapter.notifyDataSetChanged()
            //打开对应的子分类
            subCateDtos.clear()
            // Both lists are hidden and the empty view is shown until the next product page
            // arrives; the product observer shows them again when that page has rows.
            productDtos.clear()
            binding.subCategoryList.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            // With children [A, B, C], A is marked selected and keyword becomes A's id, while B
            // and C are deselected. A null or empty childList leaves subCateDtos empty.
            category.childList?.forEachIndexed { index, it ->
                if (index == 0) {
                    it.isSelect = true
                    //刷新商品列表
                    mViewModel.keyword.value = it.categoryId
                } else {
                    it.isSelect = false
                }
                subCateDtos.add(ProductSubCateDTO(it, assetSubItemClickListener))
            }
            childAdapter.update(subCateDtos)
            // The refresh in this branch uses the keyword written in the loop above; the else
            // branch falls back to the parent category's own id.
            if (subCateDtos.size > 0) {
                binding.subCategoryList.visibility = View.VISIBLE
                //刷新第一个子分类商品列表
                mViewModel.refresh()
            } else {
                //直接刷新当前分类下的商品列表
                mViewModel.keyword.value = category.categoryId
                mViewModel.refresh()
            }
        }

    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        //监听分类信息
        mViewModel.categories.observe(this) { categories ->
            if (categories != null) {
                // The first category arrives preselected, so the initial screen matches a click on
                // it.
                categories.forEachIndexed { index, category ->
                    if (index == 0) {
                        category.isSelect = true
                    } else {
                        category.isSelect = false
                    }
                    cateDtos.add(ProductCateDTO(category, assetItemClickListener))
                }
                adapter.update(cateDtos)
                if (cateDtos.size > 0) {
                    //打开第一个分类
                   val category = cateDtos[0].data as Category
                    subCateDtos.clear()
                    productDtos.clear()
                    binding.subCategoryList.visibility = View.GONE
                    binding.refreshLayout.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    category.childList?.forEachIndexed { index, it ->
                        if (index == 0) {
                            it.isSelect = true
                            //刷新商品列表
                            mViewModel.keyword.value = it.categoryId
                        } else {
                            it.isSelect = false
                        }
                        subCateDtos.add(ProductSubCateDTO(it, assetSubItemClickListener))
                    }
                    childAdapter.update(subCateDtos)
                    if (subCateDtos.size > 0) {
                        binding.subCategoryList.visibility = View.VISIBLE
                        //刷新第一个子分类商品列表
                        mViewModel.refresh()
                    } else {
                        //直接刷新当前分类下的商品列表
                        mViewModel.keyword.value = category.categoryId
                        mViewModel.refresh()
                    }
                }
            }
        }
        //监听商品
        mViewModel.productPage.observe(this) { pageBean ->
            productDtos.clear()
            pageBean.data?.let { it ->
                if (it.isNotEmpty()) {
                    it.forEach { data ->
                        productDtos.add(ProductSubItemDTO(data))
                    }
                    // A page after the first is appended to the adapter's existing data. For
                    // example, 10 rows on page 2 are added after the rows already shown.
                    if (pageBean.current_page == 1) {
                        productAdapter.update(productDtos)
                    } else {
                        productAdapter.data.addAll(productDtos)
                        productAdapter.notifyDataSetChanged()
                    }

                }
            }
            // The page-1 update is repeated here so that an empty first page still clears the old
            // rows; the call also ends whichever gesture started the load.
            if (pageBean.current_page == 1) {
                productAdapter.update(productDtos)
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Loading more is allowed only while current_page is below last_page. Page 2 of 3
            // keeps it enabled, and page 3 of 3 turns it off.
            binding.refreshLayout.setEnableLoadMore((pageBean.current_page < pageBean.last_page))
            //显示列表
            if (productDtos.size > 0) {
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            } else if (pageBean.current_page == 1) {
                binding.refreshLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //沉浸式状态栏
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        //分类
        adapter = BaseAdapter(
            this,
            listOf(DtoStyle(ProductCateDTO::class, R.layout.item_product_cate, ProductCateHolder::class))
        )
        binding.categoryList.adapter = adapter
        binding.categoryList.layoutManager = LinearLayoutManager(this)
        //子分类
        childAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    ProductSubCateDTO::class,
                    R.layout.item_product_sub_cate,
                    ProductSubCateHolder::class
                )
            )
        )
        binding.subCategoryList.adapter = childAdapter
        // Subcategories scroll sideways as a horizontal strip.
        binding.subCategoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        //商品列表
        productAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    ProductSubItemDTO::class,
                    R.layout.item_product_sub_item,
                    ProductSubItemHolder::class
                )
            )
        )
        binding.productList.adapter = productAdapter
        binding.productList.layoutManager = LinearLayoutManager(this)
        //下拉刷新和上拉加载
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        //加载树
        mViewModel.loadCategoryTree()
        //搜索按钮
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            val isEnterAction = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || isEnterAction) {
                // 收起键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                //跳转搜索结果页
                val keyword: String = v.text?.toString()?.trim() ?: ""
                MallSearchActivity.start(this@MallProductListActivity, keyword);
                // Returning true consumes the action so the editor does not handle it further.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchEdit.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the first page for whatever keyword the last category selection stored.
        mViewModel.refresh()
    }


    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging state is kept in the view model; this only asks it for the page after the current
        // one.
        mViewModel.loadNextPage()
    }
}
