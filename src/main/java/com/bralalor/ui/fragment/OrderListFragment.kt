/*
 * Shows the orders for one status in a paged list with pull-to-refresh and load-more. The status
 * travels in the fragment arguments from newInstance and is read back in initView. On resume the
 * view model loads the user; each user result stores the balance and requests page 1 for the
 * stored status. Each page result is wrapped into OrderDTO items that carry that balance and a
 * click callback opening the order detail screen. Refresh and load-more gestures call back into
 * the view model, and each result stops the matching spinner.
 */
package com.bralalor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralalor.R
import com.bralalor.databinding.FragmentOrderListBinding
import com.bralalor.ui.PersonalOrderDetailActivity
import com.bralalor.ui.adapter.OrderDTO
import com.bralalor.ui.adapter.OrderHolder
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.OrderListViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Order

/**
 * 订单列表 Fragment，按状态显示订单列表
 */
class OrderListFragment :
    BaseFragment<OrderListViewModel, FragmentOrderListBinding>(R.layout.fragment_order_list) {

    companion object {
        /**
         * The status goes into the arguments Bundle rather than a field, so Android restores it
         * when it recreates the fragment.
         */
        fun newInstance(status: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putInt(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_STATUS = "arg_status"
    }

    lateinit var adapter: BaseAdapter
    /**
     * Stays empty until the first user result and is copied onto every order of each later page.
     */
    var balance = ""

    private val orderClickListener = object : OrderDTO.Callback {
        override fun onOrderClick(order: Order) {
            PersonalOrderDetailActivity.start("${order.orderId}", requireContext())
        }
    }

    private var status = 0
    /**
     * Assigned only through setPhotoUploadManager, so reading it before that call throws.
     */
    private lateinit var photoUploadManager: PhotoUploadManager

    fun setPhotoUploadManager(manager: PhotoUploadManager) {
        this.photoUploadManager = manager
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Every user emission restarts the list from page 1, so each resume that delivers user
        // data reloads the first page.
        mViewModel.getUserData().observe(this) {
            balance = it.balance ?: ""
            mViewModel.loadOrders(1, status)
        }
        mViewModel.getPageData().observe(this) {

            val data = it.data
            // A null page leaves the list and views untouched, but the spinner below is still
            // stopped.
            if (data != null) {

                var list = mutableListOf<OrderDTO>()

                for (order in data) {
                    order.balance = balance

                    list.add(OrderDTO(order, orderClickListener))
                }

                // Page 1 replaces the adapter contents, while any later page, such as page 3, is
                // appended to them.
                if (it.current_page == 1) {
                    adapter.update(list)
                } else {
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                }

                // Judged on the whole adapter, so an empty later page keeps the list shown.
                if (adapter.data.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }

            // finish the refresh on the first page, the load-more otherwise
            if (it.current_page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // For example, page 2 of 2 turns load-more off.
            binding.refreshLayout.setEnableLoadMore(it.current_page < it.last_page)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing arguments fall back to status 0.
        status = arguments?.getInt(ARG_STATUS, 0) ?: 0

        val context = requireContext()

        // The page observer reads this lateinit adapter, which is assigned only here.
        adapter = BaseAdapter(context, listOf(DtoStyle(OrderDTO::class, R.layout.item_order, OrderHolder::class)))

        binding.recyclerView.adapter = this.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadNextPage()
        }

    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadUser()
    }

    fun refresh() {
        mViewModel.refresh()
    }
}
