package click

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter

/**
 * BaseQuickAdapter 扩展函数：添加防抖子item点击监听
 *
 * @receiver BaseQuickAdapter
 * @param viewId 子item的view id
 * @param interval 点击间隔时间（毫秒），默认500ms
 * @param block 点击回调
 * @return BaseQuickAdapter
 */
fun BaseQuickAdapter<*, *>.addThrottledChildClickListener(
    viewId: Int,
    interval: Long = 500,
    block: BaseQuickAdapter.OnItemChildClickListener
): BaseQuickAdapter<*, *> {
    // Each call builds its own throttle instance, so the window is kept per registration rather
    // than shared across view ids.
    return addOnItemChildClickListener(viewId, object : ThrottleClickListener(interval) {
        override fun onThrottledClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block.onItemChildClick(adapter, view, position)
        }
    })
}

/**
 * BaseQuickAdapter 扩展函数：添加防抖Item点击监听
 *
 * @receiver BaseQuickAdapter
 * @param interval 点击间隔时间（毫秒），默认500ms
 * @param block 点击回调
 * @return BaseQuickAdapter
 */
fun BaseQuickAdapter<*, *>.setThrottledClickListener(
    interval: Long = 500,
    block: BaseQuickAdapter.OnItemClickListener
): BaseQuickAdapter<*, *> {
    // The wrapper starts with lastClickTime 0, so the first click passes for any realistic
    // interval.
    return setOnItemClickListener(object : ThrottleClickListener(interval) {
        override fun onThrottledClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block.onItemClick(adapter, view, position)
        }
    })
}
