/*
 * Helpers around LoadSir page states and paged lists. throttleClick registers a view with a
 * rate-limited reload action, and the show* extensions fill the error or empty layout before
 * switching to it. handleListResult turns one ListResult into adapter, refresh-layout and
 * page-state updates.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.retrofit.ListResult
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visibleOrGone
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * Shared by every view registered through throttleClick, so a reload on one view also delays
 * reloads on the others. A value of 0 means nothing has fired yet.
 */
private var lastClickTime = 0L

fun throttleClick(throttleTime: Long, view: View, callback: () -> Unit): LoadService<*> {
    return LoadSir.getDefault().register(view) { v ->
        throttleCallback(throttleTime, callback, v)
    }.apply { showSuccess() }
}

private fun throttleCallback(
    throttleTime: Long,
    callback: () -> Unit,
    v: View
) {
    val currentTimeMillis = System.currentTimeMillis()
    //节流：间隔时间内多次点击时，仅第一次生效
    if (lastClickTime == 0L || (currentTimeMillis - lastClickTime) >= throttleTime) {
        lastClickTime = currentTimeMillis
        callback()
    }
}

/**
 * 滑动到顶部
 */
fun scrollToTop(recyclerView: RecyclerView) {
    recyclerView.smoothScrollToPosition(0)
}

/**
 * 设置错误页的文本内容
 */
fun LoadService<*>.showErrorMessage(message: String) {
    if (message.isNotEmpty()) {
        // An empty message installs no callback, so the layout keeps whatever text it showed
        // before.
        setCallback(ErrorCallback::class.java) { context, view ->
            view.findViewById<TextView>(R.id.error_text)!!.text = message
        }
    }
}

/**
 * 设置无数据页的内容
 */
fun LoadService<*>.showEmptyState(
    title: String = "",
    titleTry: String = "",
    img: String = "",
    visible: Boolean = true
) {
    setCallback(EmptyCallback::class.java) { context, view ->
        if (title.isNotEmpty()) view.findViewById<TextView>(R.id.tvCallBackEmptyTitle)!!.text =
            title
        if (titleTry.isNotEmpty()) view.findViewById<TextView>(R.id.tvCallBackEmptyTry)!!.text =
            titleTry
        if (img.isNotEmpty()) view.findViewById<ImageView>(R.id.ivCallBackEmpty)!!.load(img)
        // Visibility is applied on every call, unlike the texts and image, which change only for
        // non-empty arguments.
        view.findViewById<View>(R.id.tvCallBackEmptyTitle)!!.visibleOrGone(visible)
    }
}

/**
 * 处理列表请求结果
 */
fun <T : Any> handleListResult(
    data: ListResult<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: RecyclerView,
    refreshLayout: SmartRefreshLayout,
) {
    // A first empty page shows the empty layout, and a refresh replaces the items and scrolls back
    // to the top after 300 ms. Any other success appends a page and ends load-more according to
    // hasMore.
    if (data.isSuccess) {
        if (data.isFirstEmpty) {
            refreshLayout.finishRefresh()
            baseQuickAdapter.submitList(data.listData)
            loadService.showEmptyPage()
        } else if (data.isRefresh) {
            refreshLayout.finishRefresh()
            baseQuickAdapter.submitList(data.listData)
            //成功加载数据
            recyclerView.postDelayed({ scrollToTop(recyclerView) }, 300)
            loadService.showSuccess()
        } else {
            baseQuickAdapter.addAll(data.listData)
            data.listData.addAll(baseQuickAdapter.items)
            if (!data.hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout.finishLoadMore()
            }
            loadService.showSuccess()
        }
    } else {
        // A failed refresh shows the error layout with errMessage, and a failed load-more stops
        // further paging.
        if (data.isRefresh) {
            refreshLayout.finishRefresh()
            loadService.showErrorState(data.errMessage)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
/**
 * 显示错误页
 */
fun LoadService<*>.showErrorState(message: String) {
    showErrorMessage(message)
    showCallback(ErrorCallback::class.java)
}

/**
 * 传入文本内容并显示空页面
 */
fun LoadService<*>.showEmptyPage(
    title: String = "",
    titleTry: String = "",
    img: String = "",
    visible: Boolean = true
) {
    showEmptyState(title, titleTry, img, visible)
    showCallback(EmptyCallback::class.java)
}
