package adapter

/**
 * Stands in for SmartViewPager2Adapter's typed page entity (an outside library's, not served): an item
 * that names the kind of page it is shown in.
 */
abstract class LoopAdapterBaseA {
    abstract fun getFragmentType(): Int
}
