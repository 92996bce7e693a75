/*
 * Shows a paged list of help and rule entries with pull-to-refresh. initData requests page 1 and a
 * swipe calls loadFirstPage. Each helpRulesPage emission wraps its items in HelpRuleDTO, then
 * either replaces the adapter contents for page 1 or appends them for later pages. Both the
 * loading state and every page result stop the refresh spinner.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityHelpAndRulesBinding
import com.bralalor.ui.adapter.HelpRuleDTO
import com.bralalor.ui.adapter.HelpRuleHolder
import com.bralalor.viewmodel.HelpAndRulesViewModel
import com.my365.base.BaseActivity
import com.my365.R as MyR
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

class HelpAndRulesActivity : BaseActivity<HelpAndRulesViewModel, ActivityHelpAndRulesBinding>(R.layout.activity_help_and_rules) {


    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, HelpAndRulesActivity::class.java))
    }

    /**
     * Assigned in initView; the page observer uses it, so it must be set before the first page
     * emission arrives.
     */
    lateinit var helpRulesAdapter: BaseAdapter

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // The spinner is only cleared when loading has ended; a state that is still loading leaves
        // it as is.
        this.mViewModel.showLoadingData.observe(this, Observer {
            if (!it.loading) {
                this.binding.swipeRefreshLayout.isRefreshing = false
            }
        })
        // Clears the spinner for every page result, including empty ones.
        this.mViewModel.helpRulesPage.observe(this, Observer { page ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Null or empty data clears the list on page 1 and leaves it untouched on later pages.
            if (page.data.isNullOrEmpty() && page.current_page == 1) helpRulesAdapter.update(null)
            page.data?.takeIf { it.isNotEmpty() }?.let { messages ->
                val list = mutableListOf<HelpRuleDTO>()
                messages.forEach {
                    list.add(HelpRuleDTO(it))
                }
                // Page 1 replaces the whole list, so a refresh drops old entries. Later pages
                // append in place and redraw everything; for example, page 1 with 10 items
                // followed by page 2 with 10 items gives 20 rows.
                if (page.current_page == 1) {
                    helpRulesAdapter.update(list)
                } else {
                    helpRulesAdapter.data.addAll(list)
                    helpRulesAdapter.notifyDataSetChanged()
                }

            }

        })
    }

    override fun initData() {
        super.initData()
        this.mViewModel.loadHelpRulesList(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.anchorView)
        StatusBarUtil.StatusBarLightMode(this)
        binding.titleBar.setOnBackClickListener {
            this.finish()
        }
        // A single style maps HelpRuleDTO to the item_help_rule layout, bound by HelpRuleHolder.
        this.helpRulesAdapter = BaseAdapter(this, styles = listOf(DtoStyle(HelpRuleDTO::class, R.layout.item_help_rule, HelpRuleHolder::class)))
        this.binding.recyclerView.layoutManager = LinearLayoutManager(this)
        this.binding.recyclerView.adapter = this.helpRulesAdapter
        this.setupRefresh()
    }

    fun setupRefresh() {
        this.binding.swipeRefreshLayout.setColorSchemeResources(
                MyR.color.refresh_primary, MyR.color.refresh_secondary, MyR.color.refresh_accent)
        this.binding.swipeRefreshLayout.setOnRefreshListener {
            this.mViewModel.loadFirstPage()
        }
    }

}
