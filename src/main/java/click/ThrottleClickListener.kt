/*
 * Drops item and child clicks that arrive within interval milliseconds of the last accepted click
 * and forwards the rest to the subclass's onThrottledClick; both click paths share one timestamp,
 * which starts at 0 so the first click passes.
 */
package click

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter

/**
 * 防抖点击监听器
 *
 * @param interval 点击间隔时间（毫秒）
 */
abstract class ThrottleClickListener(
    private val interval: Long
) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        // A negative difference, such as when the wall clock moves backwards, also passes; with
        // interval 500 and the last click at 1000, a click at 1400 is dropped and one at 1500
        // passes.
        if (timeDiff >= interval || timeDiff < 0) {
            lastClickTime = currentTime
            onThrottledClick(adapter, view, position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        if (timeDiff >= interval || timeDiff < 0) {
            lastClickTime = currentTime
            onThrottledClick(adapter, view, position)
        }
    }

    /**
     * 子类实现具体的点击逻辑
     */
    abstract fun onThrottledClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
