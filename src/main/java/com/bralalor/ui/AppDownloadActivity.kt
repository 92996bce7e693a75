/*
 * Shows a paged list of tasks under a row of category tabs and sends every user action to
 * AppDownloadViewModel. initView builds the title bar, the RecyclerView adapter, the refresh
 * callbacks and the tab views. initData asks for the first page, and afterViewModelInit registers
 * the LiveData observers that redraw the screen. Data flows one way: tab clicks, pull-to-refresh
 * and load-more call the view model, and its LiveData values drive tab highlighting, list
 * rebuilding, stopping the refresh spinners and toasts. selectedCategory is the one piece of
 * screen state, and it is copied into each TaskDTO and passed to the detail screen.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAppDownloadBinding
import com.bralalor.ui.adapter.TaskDTO
import com.bralalor.ui.adapter.TaskHolder
import com.bralalor.viewmodel.AppDownloadViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.Task
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AppDownloadActivity : BaseActivity<AppDownloadViewModel, ActivityAppDownloadBinding>(R.layout.activity_app_download) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppDownloadActivity::class.java))
        }
    }

    // ========== 字段定义 ==========

    private lateinit var taskAdapter: BaseAdapter
    /**
     * Holds the tab views in the same order as mViewModel.categories, so a list index is also the
     * category position used by selectCategory and highlightCategory.
     */
    private val categoryTabs = mutableListOf<TextView>()
    /**
     * Overwritten by each coinLiveData emission and handed to every TaskDTO and to
     * TaskDetailActivity; it stays 100 until the first emission arrives.
     */
    private var selectedCategory = 100 // 当前选中的分类

    // ========== 初始化方法 ==========

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 1. 设置沉浸式状态栏
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this, binding.contentView)
        StatusBarUtil.StatusBarLightMode(this)

        // 2. 设置标题栏
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.titleBar.setRightClick { onRightClick(it) }

        // 3. 设置 RecyclerView
        taskAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    TaskDTO::class,
                    R.layout.item_task,
                    TaskHolder::class
                )
            )
        )
        binding.recyclerView.adapter = taskAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 4. 设置刷新控件
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        // 5. 动态构建分类 Tabs
        buildCategoryTabs()
    }

    override fun initData() {
        super.initData()
        // Asks for the first page as a refresh; the screen only shows the result when
        // taskPageLiveData changes.
        mViewModel.loadTaskList(isRefresh = true)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // 观察选中分类的 TagId 变化，更新 Tab 样式
        mViewModel.selectedCategoryIdLiveData.observe(this) { selectedId ->
            highlightCategory(selectedId ?: 0)
        }

        // 观察选中的币种类型
        mViewModel.coinLiveData.observe(this) { coinType ->
            selectedCategory = coinType
            // The assignment must come before the rebuild so that items already on screen are
            // recreated with the new selectedCategory.
            refreshTaskList()
        }

        // 观察任务分页数据变化
        mViewModel.taskPageLiveData.observe(this) { page ->
            refreshTaskList()
        }

        // 观察加载状态
        mViewModel.loadingLiveData.observe(this) { isLoading ->
            if (!isLoading) {
                // Both are finished because the loading flag does not say whether a
                // pull-to-refresh or a load-more started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }

        // 观察消息
        mViewModel.messageLiveData.observe(this) { message ->
            if (message.isNotEmpty()) {
                ToastUtil.toast(message)
                // LiveData sends its stored value again to a new observer, for example after a
                // configuration change, so clearing the message after showing it stops the same
                // toast from appearing twice.
                mViewModel.clearMessage()
            }
        }
    }

    // ========== 事件处理方法 ==========

    /**
     * 刷新回调
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadTaskList(isRefresh = true)
    }

    /**
     * 加载更多回调
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreTasks()
    }

    /**
     * 右侧按钮点击
     */
    private fun onRightClick(view: View) {
        // 跳转到任务提交记录页面
        TaskSubmitRecordActivity.start(this)
    }

    /**
     * Tab 点击
     */
    private fun onCategoryClick(index: Int, view: View) {
        // Sends the tab position, not a category id; selectedCategoryIdLiveData is later read back
        // as a tab index by highlightCategory.
        mViewModel.selectCategory(index)
    }

    /**
     * 任务项点击
     */
    private fun onTaskItemClick(task: Task) {
        // 跳转到任务详情页面
        Log.d("AppDownloadActivity", "===== onTaskItemClick =====")
        Log.d("AppDownloadActivity", "task: $task")
        Log.d("AppDownloadActivity", "task.id: ${task.id}")
        Log.d("AppDownloadActivity", "task.task_title: ${task.task_title}")
        Log.d("AppDownloadActivity", "task.task_image: ${task.task_image}")
        Log.d("AppDownloadActivity", "task.reward_amount: ${task.reward_amount}")
        TaskDetailActivity.start(this, task, selectedCategory)
    }

    // ========== 业务逻辑方法 ==========

    /**
     * 刷新任务列表
     */
    private fun refreshTaskList() {
        // If either the page or its data is null, the method returns and the adapter keeps its
        // current items.
        val taskPageData = mViewModel.taskPageLiveData.value ?: return
        val tasks = taskPageData.data ?: return

        // Each DTO stores selectedCategory as it is at this moment, which is why a coinLiveData
        // change calls this method again.
        val taskDTOList = tasks.map { task ->
            TaskDTO(task, selectedCategory) { clickedTask ->
                onTaskItemClick(clickedTask)
            }
        }.toMutableList()

        taskAdapter.update(taskDTOList)

        // 如果任务列表为空且是第一页，显示提示
        if (tasks.isEmpty() && mViewModel.taskPageLiveData.value?.current_page == 1) {
            // The hint only appears for page 1, so an empty page whose current_page is 2 shows no
            // toast.
            ToastUtil.toast("暂无任务")
        }
    }

    /**
     * 高亮选中的分类
     */
    private fun highlightCategory(selectedIndex: Int) {
        // A null id from the observer arrives here as 0 and selects the first tab; an index past
        // the last tab leaves every tab unselected.
        categoryTabs.forEachIndexed { index, textView ->
            styleCategoryTab(textView, index == selectedIndex)
        }
    }

    /**
     * 动态构建分类 Tabs
     */
    private fun buildCategoryTabs() {
        val containerLayout = binding.llCategoryContainer
        // Clearing both the views and the list first means a second call leaves no duplicate tabs
        // and keeps the list in step with the container.
        containerLayout.removeAllViews()
        categoryTabs.clear()

        mViewModel.categories.forEachIndexed { index, category ->
            val textView = TextView(this).apply {
                text = category.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                val horizontalPadding = dpToPx(16)
                val verticalPadding = dpToPx(8)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // Each tab's listener keeps its own index, so a click reports that tab's position
                // in categories.
                setOnClickListener { onCategoryClick(index, it) }
            }
            containerLayout.addView(textView)
            categoryTabs.add(textView)
            
            // 设置默认样式，实际选中逻辑由 mViewModel.selectedCategoryIdLiveData.observe 处理
            if (index == 0) {
                styleCategoryTab(textView, true)
            } else {
                styleCategoryTab(textView, false)
            }
        }
    }

    /**
     * 设置分类 Tab 样式
     */
    private fun styleCategoryTab(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected))
            textView.setBackgroundResource(R.drawable.bg_tab_selected)
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal))
            textView.setBackgroundResource(R.drawable.bg_tab_normal)
        }
    }

    /**
     * dp 转 px
     */
    private fun dpToPx(dp: Int): Int {
        // Scales by screen density, so at density 2.0 dpToPx(16) returns 32; toInt cuts off any
        // fraction instead of rounding.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }
}
