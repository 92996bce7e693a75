/*
 * Shows goods search results for a keyword passed in through an intent extra. initView copies that
 * keyword into the view model's keyword2 and the search field, attaches a single-style adapter and
 * calls refresh. The view model's pages LiveData then feeds the list: page 1 replaces the rows and
 * ends the pull-to-refresh, and later pages append rows and end the load-more. A keyboard search
 * action stores the trimmed text and refreshes again. The observer uses the lateinit adapter, so a
 * page must not arrive before initView assigns it.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMallSearchBinding
import com.bralalor.ui.adapter.SearchGoodsDTO
import com.bralalor.ui.adapter.SearchGoodsHolder
import com.bralalor.viewmodel.MallSearchViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

class MallSearchActivity : BaseActivity<MallSearchViewModel, ActivityMallSearchBinding>(R.layout.activity_mall_search) {
    lateinit var adapter: BaseAdapter

    companion object {
        /**
         * The keyword goes under the same extra key that initView reads back with
         * getSerializableExtra; a String is Serializable, so both read paths find it.
         */
        fun start(c: Context, keyword: String) {
            val i = Intent(c, MallSearchActivity::class.java)
            i.putExtra("EXTRA_GOODS_SEARCH", keyword)
            c.startActivity(i)
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.pages.observe(this) { v ->
            v.data?.map { SearchGoodsDTO(it) }?.apply {
                // Page 1 replaces the rows, and any other page appends them, so page 3 adds its
                // rows after those of pages 1 and 2.
                if (v.current_page == 1) {
                    adapter.update(this)
                }else{
                    adapter.data.addAll(this)
                    adapter.notifyDataSetChanged()
                }
            }
            // This runs even when data is null, so the refresh or load-more indicator that started
            // the request still stops.
            if (v.current_page == 1) {
                binding.refreshLayout.finishRefresh()
            }else{
                binding.refreshLayout.finishLoadMore()
            }
            // Load more only while there are further pages
            binding.refreshLayout.setEnableLoadMore(v.current_page < v.last_page)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)
        // From TIRAMISU on, the typed overload is used; older releases cast instead, so a missing
        // or non-String extra gives null.
        var data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_GOODS_SEARCH", String::class.java)
            } else {
                (intent.getSerializableExtra("EXTRA_GOODS_SEARCH") as? String)
            }

        mViewModel.keyword2.value = data
        binding.etSearch.setOnEditorActionListener(handleEditorAction)
        binding.etSearch.setText(data)

        // One row style maps SearchGoodsDTO to the item_search_goods layout and SearchGoodsHolder.
        adapter = BaseAdapter(this, listOf(
            DtoStyle(
                SearchGoodsDTO::class, R.layout.item_search_goods, SearchGoodsHolder::class)
        ))
        binding.rvGoods.adapter = adapter
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        // This first load uses the keyword from the intent.
        mViewModel.refresh()
    }

    // Search on IME search/done/enter: hide the keyboard and reload with the trimmed keyword
    val handleEditorAction:(v: TextView?, actionId: Int, event: KeyEvent?) -> Boolean = { v: TextView?, actionId: Int, event: KeyEvent? ->
        var b = false
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
            || (actionId == EditorInfo.IME_NULL) || (event != null && event.keyCode== KeyEvent.KEYCODE_ENTER && event.action== KeyEvent.ACTION_DOWN)) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            // A null text becomes an empty keyword.
            mViewModel.keyword2.value = v?.text?.toString()?.trim() ?: ""
            mViewModel.refresh()
            b = true
        }
        b
    }
}
