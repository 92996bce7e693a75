/*
 * Shows member counts by type and a list of referred members that can be filtered by member type
 * and a search keyword. Two LiveData streams from the view model drive the screen:
 * memberTypeTotalLiveData fills the count labels, and userReferenceLiveData replaces the adapter's
 * whole list. The keyword and memberType fields hold the current filter. The type rows, the search
 * button and pull-to-refresh read those fields and pass them to loadUserReference. Only search and
 * refresh also reload the totals.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityReferenceDetailBinding
import com.bralalor.ui.adapter.ReferenceDTO
import com.bralalor.ui.adapter.ReferenceHolder
import com.bralalor.viewmodel.ReferenceViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

/**
 * 代理信息
 */
class ReferenceDetailActivity: BaseActivity<ReferenceViewModel, ActivityReferenceDetailBinding>(
    R.layout.activity_reference_detail
) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ReferenceDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built in initView; the reference observer replaces its whole contents on every emission.
     */
    private lateinit var adapter: BaseAdapter
    /**
     * Last search text after trimming; search and refresh send an empty value as null, while the
     * type rows pass it as stored.
     */
    private var keyword: String? = null
    /**
     * Selected type key such as "premium_member", or null for all members; search and refresh
     * reuse it so the filter survives a reload.
     */
    private var memberType: String? = null

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // Each count label sits in the type row with the same key, so inactive_member goes to the
        // silent row and premium_member to the quality row.
        mViewModel.memberTypeTotalLiveData.observe(this) { total ->
            binding.tvNewMembersCount.text = total.newly_registered_member.toString()
            binding.tvSilentMembersCount.text = total.inactive_member.toString()
            binding.tvActiveMembersCount.text = total.activated_member.toString()
            binding.tvLivelyMembersCount.text = total.active_member.toString()
            binding.tvQualityMembersCount.text = total.premium_member.toString()
            binding.tvAllChildMembersCount.text = total.all_child_member.toString()
            binding.tvAllMembersCount.text = total.all_member.toString()
        }

        mViewModel.userReferenceLiveData.observe(this) { data ->
            if (data.referenceList.isNotEmpty()) {
                val dataList = ArrayList<ReferenceDTO>()
                data.referenceList.forEach { reference ->
                    dataList.add(
                        ReferenceDTO(
                            reference
                        )
                    )
                }
                adapter.update(dataList)
            } else {
                adapter.update(ArrayList<ReferenceDTO>())
            }
            // Ends the pull-down animation whether or not any members came back.
            binding.refreshLayout.finishRefresh()
        }

        // Initial load; loadUserReference is called here without a keyword or type.
        mViewModel.loadMemberTypeTotal()
        mViewModel.loadUserReference()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)

        adapter = BaseAdapter(
            this,
            listOf(DtoStyle(ReferenceDTO::class, R.layout.item_reference, ReferenceHolder::class)),
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.titleView.setRightClick {
            MessageDetailActivity.start(this, 7)
        }

        // Clears every type highlight and the stored type but keeps the keyword; the totals are
        // not reloaded.
        binding.llAllMembers.setOnClickListener {
            clearSelection()
            memberType = null
            mViewModel.loadUserReference(keyword, null)
        }

        binding.llNewMembers.setOnClickListener {
            selectMemberType(binding.llNewMembers, "newly_registered_member")
        }
        binding.llSilentMembers.setOnClickListener {
            selectMemberType(binding.llSilentMembers, "inactive_member")
        }
        binding.llActiveMembers.setOnClickListener {
            selectMemberType(binding.llActiveMembers, "activated_member")
        }
        binding.llLivelyMembers.setOnClickListener {
            selectMemberType(binding.llLivelyMembers, "active_member")
        }
        binding.llQualityMembers.setOnClickListener {
            selectMemberType(binding.llQualityMembers, "premium_member")
        }

        binding.tvSearch.setOnClickListener {
            // Trimmed before storing, so a blank entry becomes empty and is sent as null below.
            keyword = binding.etSearch.text.toString().trim()

            // Search reloads the totals as well as the list, and keeps the selected member type.
            mViewModel.loadMemberTypeTotal()
            mViewModel.loadUserReference(if(keyword.isNullOrEmpty()) null else keyword, memberType)
        }

        binding.refreshLayout.setOnRefreshListener {
            mViewModel.loadMemberTypeTotal()
            mViewModel.loadUserReference(if(keyword.isNullOrEmpty()) null else keyword, memberType)
        }
        // There is no paging on this screen; only pull-down refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 切换会员类型选中
     */
    fun selectMemberType(selectedView: View, type: String) {
        // Clearing first keeps at most one type row highlighted.
        clearSelection()
        selectedView.isSelected = true
        memberType = type
        // Filters by the new type with the current keyword; the totals stay as they were.
        mViewModel.loadUserReference(keyword, memberType)
    }

    /**
     * 清除会员类型选中
     */
    fun clearSelection() {
        // Only the five type rows are reset; the all-members row never gets a selected state in
        // this class.
        binding.llNewMembers.isSelected = false
        binding.llSilentMembers.isSelected = false
        binding.llActiveMembers.isSelected = false
        binding.llLivelyMembers.isSelected = false
        binding.llQualityMembers.isSelected = false
    }
}
