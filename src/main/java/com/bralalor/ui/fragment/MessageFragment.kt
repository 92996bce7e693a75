/*
 * Shows the user's messages under a header with a masked mobile number and a member id. The list
 * reloads from the first page on swipe, on resume while visible, and when the fragment is shown
 * again. Scrolling down to the bottom asks for the next page. Every page comes back through the
 * pages observer, which replaces or appends rows. The refresh spinner is stopped both by that
 * observer and by the loading-state observer. The title and the settings button both open the
 * detail settings screen, and the personal button opens the personal center.
 */
package com.bralalor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.FragmentMessageBinding
import com.bralalor.ui.PersonalActivity
import com.bralalor.ui.PersonalDetailSettingActivity
import com.bralalor.ui.adapter.MessageDTO
import com.bralalor.ui.adapter.MessageHolder
import com.bralalor.viewmodel.MessageViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle

/**
 * 消息列表页，负责消息列表展示。
 */
class MessageFragment :
    BaseFragment<MessageViewModel, FragmentMessageBinding>(R.layout.fragment_message) {

    private lateinit var messageAdapter: BaseAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setTitleBar(this, binding.topBar)
        messageAdapter = BaseAdapter(
            requireContext(),
            listOf(DtoStyle(MessageDTO::class, R.layout.item_message, MessageHolder::class))
        )
        binding.rvMessages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessages.adapter = messageAdapter
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the user is scrolling down. canScrollVertically(1) returning
                // false means the list is already at its bottom edge, so only a downward scroll
                // that reaches the end asks for more.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) mViewModel.loadMore()
            }
        })
        setupRefresh()
        binding.tvTitle.setOnClickListener(::openSettingsFromHeader)
        binding.btnSettings.setOnClickListener(::openSettingsFromButton)
        binding.btnPersonal.setOnClickListener(::openPersonalCenter)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Observing with viewLifecycleOwner ties these observers to the fragment's view, so they
        // stop when the view is destroyed.
        mViewModel.maskedMobile.observe(viewLifecycleOwner) {
            binding.tvTitle.text = it
        }
        mViewModel.memberIdText.observe(viewLifecycleOwner) {
            binding.tvSubtitle.text = it
        }
        mViewModel.showLoadingData.observe(viewLifecycleOwner) {
            // This stops the spinner as soon as loading ends, even if no new page is posted.
            if (it.loading.not()) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        mViewModel.pages.observe(viewLifecycleOwner) { page ->
            binding.swipeRefresh.isRefreshing = false
            val messages = page.data.orEmpty()
            // An empty first page clears the list; an empty later page leaves it unchanged.
            if (messages.isNotEmpty()) {
                val messageDtos = messages.map { MessageDTO(it) }
                if (page.current_page == 1) {
                    messageAdapter.update(messageDtos)
                } else {
                    // Later pages are appended to the current rows, and notifyDataSetChanged
                    // redraws every row, not just the new ones.
                    messageAdapter.data.addAll(messageDtos)
                    messageAdapter.notifyDataSetChanged()
                }
            } else if (page.current_page == 1) {
                messageAdapter.update(null)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This call and the one in onResume each reload only while the fragment is visible.
        // onHiddenChanged covers show and hide transactions, and onResume covers coming back from
        // another screen.
        if (hidden.not()) reloadMessages()
    }

    override fun onResume() {
        super.onResume()
        if (isHidden.not()) reloadMessages()
    }

    private fun openSettingsFromHeader(view: View) {
        PersonalDetailSettingActivity.start(requireContext())
    }

    private fun openSettingsFromButton(view: View) {
        PersonalDetailSettingActivity.start(requireContext())
    }

    private fun openPersonalCenter(view: View) {
        PersonalActivity.start(requireContext())
    }

    private fun reloadMessages() {
        mViewModel.refresh()
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setColorSchemeResources(
            com.my365.R.color.blue,
            com.my365.R.color.pink,
            com.my365.R.color.red
        )
        binding.swipeRefresh.setOnRefreshListener { onRefreshMessages() }
    }

    private fun onRefreshMessages() {
        reloadMessages()
    }

}
