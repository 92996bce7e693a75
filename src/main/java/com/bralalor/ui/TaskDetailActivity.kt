/*
 * Shows one task's details and can read them aloud. A Task and a coin setting come from the
 * launching Intent, and the title, reward and image are drawn from that Task at once. The view
 * model is then asked for the full detail, and its LiveData redraws the same views and builds the
 * step list. The title bar's right button toggles text-to-speech through a bound TtsService, which
 * is bound in onStart, unbound in onStop and stopped in onDestroy. The Submit button passes the
 * Intent's Task on to TaskSubmitActivity.
 */
package com.bralalor.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTaskDetailBinding
import com.bralalor.util.TtsService
import com.bralalor.viewmodel.TaskDetailViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.Task
import com.my365.http.bean.TaskContentItem
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import com.my365.util.UiUtil

/**
 * 任务详情页
 */
class TaskDetailActivity : BaseActivity<TaskDetailViewModel, ActivityTaskDetailBinding>(R.layout.activity_task_detail) {

    private var task: Task? = null
    /**
     * Falls back to 100, the same default that getIntExtra uses below; formatReward halves the
     * coins only when this value is exactly 100.
     */
    private var oneAdCoin: Int = 100
    /**
     * Non-null only while bound; it is cleared in onServiceDisconnected and again in onStop.
     */
    private var ttsService: TtsService? = null

    private val ttsConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The safe cast leaves ttsService null if the binder is not a TtsBinder, and the label
            // then reads 语音朗读.
            ttsService = (service as? TtsService.TtsBinder)?.getService()
            // The listener may be called off the main thread, so the label update is posted with
            // runOnUiThread.
            ttsService?.setOnSpeakingChangeListener { playing: Boolean ->
                runOnUiThread {
                    binding.titleBar.setRightText(
                        if (playing) "停止朗读" else "语音朗读"
                    )
                }
            }
            // Matches the label to the service's current state, for example when returning to this
            // page while speech from an earlier bind is still playing.
            binding.titleBar.setRightText(if (ttsService?.isSpeaking() == true) "停止朗读" else "语音朗读")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            ttsService = null
            binding.titleBar.setRightText("语音朗读")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        Log.d("TaskDetailActivity", "===== initView 开始 =====")
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)

        binding.titleBar.setOnBackClickListener { finish() }
        binding.titleBar.setRightText("语音朗读")
        binding.titleBar.setRightTextVisibility(View.VISIBLE)
        binding.titleBar.setRightClick(::onTtsClick)

        // API 33 and above use the typed overload, and older versions use a cast; both give null
        // when the extra is missing or has the wrong type.
        task = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TASK, Task::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TASK) as? Task
        }
        // Must be read before formatReward runs below, because the reward text depends on it.
        oneAdCoin = intent.getIntExtra(EXTRA_ONE_AD_COIN, 100)
        Log.d("TaskDetailActivity", "传递的Task对象: $task")
        Log.d("TaskDetailActivity", "Task id: ${task?.id}, title: ${task?.task_title}")

        // A null task only produces log output: no detail request is made, and the submit button
        // later shows a toast.
        if (task == null) {
            Log.e("TaskDetailActivity", "Task为null! 检查Intent传递")
            Log.e("TaskDetailActivity", "Intent extras: ${intent.extras}")
            Log.e("TaskDetailActivity", "EXTRA_TASK key: $EXTRA_TASK")
            intent.extras?.keySet()?.forEach { key ->
                Log.e("TaskDetailActivity", "Intent key: $key, value: ${intent.extras?.get(key)}")
            }
        }

        // The list data is shown first so the page is not blank while the detail loads; the
        // observer later overwrites the same views.
        task?.let {
            // 先显示列表数据
            binding.tvTaskTitle.text = it.task_title
            binding.tvReward.text = formatReward(it.reward_amount)
            Glide.with(this)
                .load(it.task_image)
                .placeholder(R.drawable.ic_task_placeholder)
                .error(R.drawable.ic_task_placeholder)
                .into(binding.ivTaskImage)
            
            // 调用详情接口
            Log.d("TaskDetailActivity", "调用 mViewModel.loadTaskDetail, taskId: ${it.id}")
            mViewModel.loadTaskDetail(it.id)
        }

        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
        Log.d("TaskDetailActivity", "===== initView 结束 =====")
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        Log.d("TaskDetailActivity", "===== afterViewModelInit 开始 =====")
        
        // The observer is tied to this activity's lifecycle; a null emission only logs and leaves
        // the views unchanged.
        mViewModel.taskDetail.observe(this) { taskDetail: com.my365.http.bean.TaskDetail? ->
            Log.d("TaskDetailActivity", "===== LiveData 观察器触发 =====")
            Log.d("TaskDetailActivity", "taskDetail 是否为null: ${taskDetail == null}")
            if (taskDetail != null) {
                Log.d("TaskDetailActivity", "taskDetail.id: ${taskDetail.id}")
                Log.d("TaskDetailActivity", "taskDetail.task_title: ${taskDetail.task_title}")
                Log.d("TaskDetailActivity", "taskDetail.task_image: ${taskDetail.task_image}")
                Log.d("TaskDetailActivity", "taskDetail.reward_amount: ${taskDetail.reward_amount}")
                Log.d("TaskDetailActivity", "taskDetail.task_content 是否为null: ${taskDetail.task_content == null}")
                
                taskDetail.task_content?.let {
                    Log.d("TaskDetailActivity", "task_content.id: ${it.id}")
                    Log.d("TaskDetailActivity", "task_content.title: ${it.title}")
                    Log.d("TaskDetailActivity", "task_content.content 是否为null: ${it.content == null}")
                    Log.d("TaskDetailActivity", "task_content.content 大小: ${it.content?.size ?: 0}")
                }
                
                // 更新任务基本信息
                binding.tvTaskTitle.text = taskDetail.task_title
                binding.tvReward.text = formatReward(taskDetail.reward_amount)
                Glide.with(this)
                    .load(taskDetail.task_image)
                    .placeholder(R.drawable.ic_task_placeholder)
                    .error(R.drawable.ic_task_placeholder)
                    .into(binding.ivTaskImage)
                
                // 更新任务步骤
                taskDetail.task_content?.let {
                    // If either level is null, the same error is logged and any steps already
                    // drawn stay in place.
                    it.content?.let {
                        Log.d("TaskDetailActivity", "开始调用 renderSteps, 步骤数: ${it.size}")
                        renderSteps(it)
                    } ?: Log.e("TaskDetailActivity", "task_content.content 为null，无法渲染步骤")
                } ?: Log.e("TaskDetailActivity", "task_content.content 为null，无法渲染步骤")
            }
            Log.d("TaskDetailActivity", "===== LiveData 观察器结束 =====")
        }

        // Empty messages are ignored; after a toast, the view model is asked to clear the message
        // so that the same text is not shown again.
        mViewModel.errorMessage.observe(this) { errorMsg: String ->
            Log.d("TaskDetailActivity", "错误信息观察器: errorMsg=$errorMsg")
            if (errorMsg.isNotEmpty()) {
                ToastUtil.toast(errorMsg)
                mViewModel.clearErrorMessage()
            }
        }
        Log.d("TaskDetailActivity", "===== afterViewModelInit 结束 =====")
    }

    override fun initData() {
        super.initData()
        Log.d("TaskDetailActivity", "===== initData 开始 =====")
        Log.d("TaskDetailActivity", "===== initData 结束 =====")
    }

    /**
     * Clears the container first, so a second emission replaces the steps instead of appending to
     * them. Each step adds, in order, a title, an optional description, and one view per image.
     */
    private fun renderSteps(contentList: List<TaskContentItem>) {
        Log.d("TaskDetailActivity", "===== renderSteps 开始 =====")
        Log.d("TaskDetailActivity", "contentList 大小: ${contentList.size}")
        binding.stepsContainer.removeAllViews()
        
        if (contentList.isEmpty()) {
            Log.w("TaskDetailActivity", "contentList 为空，无步骤可渲染")
            return
        }
        
        contentList.forEachIndexed { index, step ->
            Log.d("TaskDetailActivity", "--- 渲染步骤 ${index + 1} ---")
            Log.d("TaskDetailActivity", "txt是否为null: ${step.txt == null}")
            Log.d("TaskDetailActivity", "txt长度: ${step.txt?.length ?: 0}")
            Log.d("TaskDetailActivity", "txt内容前100字符: ${step.txt?.take(100)}")
            Log.d("TaskDetailActivity", "img_list是否为null: ${step.img_list == null}")
            Log.d("TaskDetailActivity", "img_list大小: ${step.img_list?.size ?: 0}")
            Log.d("TaskDetailActivity", "img_list内容: ${step.img_list}")
            
            // The first step gets no top padding and each later step gets 16dp, applied as padding
            // on its title view.
            val spaceMargin = if (index > 0) UiUtil.dp2px(16f) else 0

            // Step 标题
            val stepTitle = TextView(this).apply {
                text = "步骤${index + 1}"
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, com.my365.R.color.text_primary))
                setPadding(0, spaceMargin, 0, UiUtil.dp2px(8f))
                paint.isFakeBoldText = true
            }
            binding.stepsContainer.addView(stepTitle)

            // 描述文字（处理 HTML）
            val txtContent = step.txt
            if (!txtContent.isNullOrEmpty()) {
                val descText = TextView(this).apply {
                    // The HTML is turned into styled text; buildSpeechText later reads this view's
                    // plain text.
                    text = Html.fromHtml(txtContent, Html.FROM_HTML_MODE_COMPACT)
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(context, com.my365.R.color.text_secondary))
                    setLineSpacing(UiUtil.dp2px(4f).toFloat(), 1f)
                }
                binding.stepsContainer.addView(descText)
            }

            // 图片
            val imgList = step.img_list
            if (!imgList.isNullOrEmpty()) {
                // Each URL gets its own full-width ImageView; adjustViewBounds together with
                // WRAP_CONTENT lets the height follow the image's aspect ratio.
                imgList.forEach { url ->
                    val imageView = ImageView(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { topMargin = UiUtil.dp2px(8f) }
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        contentDescription = getString(R.string.step_image)
                    }
                    Glide.with(this)
                        .load(url)
                        .placeholder(R.drawable.ic_task_placeholder)
                        .error(R.drawable.ic_task_placeholder)
                        .into(imageView)
                    binding.stepsContainer.addView(imageView)
                }
            }
        }
    }

    /**
     * Example: "2.5" becomes 2.5 × 5000 = 12500; with oneAdCoin 100 the result is 6250金币, and any
     * other value gives 12500金币. Null or unparsable input becomes 0.0 and gives "0金币". toLong
     * truncates any fraction.
     */
    private fun formatReward(rewardAmount: String?): String {
        return try {
            val yuan = rewardAmount?.toDoubleOrNull() ?: 0.0
            // 5000 coins per yuan.
            val coinPerYuan = 10000L / 2L
            val total = (yuan * coinPerYuan).toLong()
            val actualCoins = if (oneAdCoin == 100) total / 2L else total
            "${actualCoins}金币"
        } catch (e: Exception) {
            Log.e("TaskDetailActivity", "金币转换失败: $rewardAmount", e)
            "0金币"
        }
    }

    /** 点击「提交」跳转到任务提交页面 */
    private fun onSubmitClick(view: View) {
        // Uses the Task from the Intent, not the loaded detail.
        task?.let { t ->
            Log.d("TaskDetailActivity", "点击提交任务, taskId: ${t.id}, title: ${t.task_title}")
            TaskSubmitActivity.start(this, t)
        } ?: run {
            ToastUtil.toast("任务信息加载失败")
        }
    }

    /**
     * While speaking, a click stops playback, and the service's listener resets the label.
     * Otherwise it starts speech and then binds, so that the label follows the playing state.
     */
    private fun onTtsClick(view: View) {
        val service = ttsService
        // An unbound service (null) is treated as not speaking.
        if (service?.isSpeaking() == true) {
            TtsService.stop(this)
        } else {
            val text = buildSpeechText()
            if (text.isNotBlank()) {
                TtsService.speak(this, text)
                bindTtsService()
            } else {
                ToastUtil.toast("暂无可朗读的内容")
            }
        }
    }

    /**
     * Joins the title with the text of every TextView in the steps container, which includes the
     * 步骤N titles; image views are skipped. Example: title "A" and one step with text "B" give
     * "A。步骤1。B。". Because it reads the views, only the title is spoken before the detail arrives.
     */
    private fun buildSpeechText(): String {
        val sb = StringBuilder()
        task?.task_title?.let { sb.append(it).append("。") }
        for (i in 0 until binding.stepsContainer.childCount) {
            val child = binding.stepsContainer.getChildAt(i)
            if (child is TextView) {
                val t = child.text?.toString()
                if (!t.isNullOrBlank()) sb.append(t).append("。")
            }
        }
        return sb.toString()
    }

    private fun bindTtsService() {
        bindService(
            Intent(this, TtsService::class.java),
            ttsConnection,
            BIND_AUTO_CREATE
        )
    }

    override fun onStart() {
        super.onStart()
        // Binds on every start so the label can follow playback; BIND_AUTO_CREATE creates the
        // service if it is not running.
        bindTtsService()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Exceptions are ignored, for example when the connection is not currently registered.
            unbindService(ttsConnection)
        } catch (_: Exception) {}
        // Cleared here because an explicit unbind does not trigger onServiceDisconnected.
        ttsService = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Speech is not stopped in onStop, so it keeps playing in the background until this
        // activity is destroyed.
        TtsService.stop(this)
    }

    companion object {
        private const val EXTRA_TASK = "extra_task"
        private const val EXTRA_ONE_AD_COIN = "extra_one_ad_coin"

        /**
         * The Task is stored as a Serializable extra, which matches how initView reads it back.
         */
        fun start(context: Context, task: Task, oneAdCoin: Int) {
            val intent = Intent(context, TaskDetailActivity::class.java).apply {
                putExtra(EXTRA_TASK, task)
                putExtra(EXTRA_ONE_AD_COIN, oneAdCoin)
            }
            context.startActivity(intent)
        }
    }
}
