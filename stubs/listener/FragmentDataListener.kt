package listener

import adapter.LoopAdapterBaseA
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter

/**
 * Stands in for SmartViewPager2Adapter's page-data interface (an outside library's, not served): a page
 * fragment is handed the item it shows; a screen is asked for more items.
 */
interface FragmentDataListener<T : LoopAdapterBaseA> {
    fun initSmartFragmentData(bean: T) {}

    fun onLoadMore(smartAdapter: SmartViewPager2Adapter<T>) {}
}
