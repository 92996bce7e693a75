package listener

/**
 * Stands in for SmartViewPager2Adapter's page-data interface (com.smart.adapter, not served): a page
 * fragment that is handed the item it shows.
 */
interface FragmentDataListener<T> {
    fun initSmartFragmentData(bean: T)
}
