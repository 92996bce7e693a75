/*
 * Collects proof for a task passed in as a serialized Task extra: uploaded screenshot URLs, a
 * mobile number, a real name and optional WeChat and email fields, then hands them to the view
 * model. Images start at the picker's add click, go through PhotoUploadManager, and come back via
 * the forwarded activity-result callback, which appends each uploaded URL to selectedImages in
 * upload order. Picker deletions remove the same index, so the list and the picker's slots stay
 * aligned by position. Submitting validates locally, and the view model's result and message
 * streams drive the toasts and closing the screen.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTaskSubmitBinding
import com.bralalor.ui.widget.ImagePickerLayout
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.TaskSubmitViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.http.bean.Task
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class TaskSubmitActivity : BaseActivity<TaskSubmitViewModel, ActivityTaskSubmitBinding>(R.layout.activity_task_submit),
    ImagePickerLayout.OnImagePickerActionListener{
    private var task: Task? = null
    /**
     * Created in initView, so the add-click, activity-result and permission-result callbacks all
     * rely on initView having run first.
     */
    private lateinit var photoUploadManager: PhotoUploadManager
    // 存储已上传图片的URL列表
    private val selectedImages = mutableListOf<String>()

    override fun onImagePreview(position: Int) {
        Log.d("TaskSubmitActivity", "点击查看图片, position: $position")
    }

    /**
     * Indexes match the picker's slots because onSuccess fills slot size-1 after each append; an
     * out-of-range position is ignored rather than throwing.
     */
    override fun onImageDelete(position: Int) {
        Log.d("TaskSubmitActivity", "删除图片, position: $position")
        // 从列表中移除对应的图片
        if (position < selectedImages.size) {
            selectedImages.removeAt(position)
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // A result code of 1 counts as success and closes the screen; any other code shows the
        // server's msg, or the default failure text when msg is null.
        mViewModel.result.observe(this){ result ->
            if (result.code==1){
                ToastUtil.toast("提交成功")
                finish()
            }else{
                ToastUtil.toast(result.msg?:"提交失败")
            }
        }
        // 监听消息事件
        mViewModel.message.observe(this){ msg ->
            if (msg.isNotEmpty()) {
                ToastUtil.toast(msg)
                // Cleared after showing so the same text is not toasted again; an empty value is
                // never shown.
                mViewModel.clearMessage()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        Log.d("TaskSubmitActivity", "===== initView 开始 =====")

        // 状态栏设置
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)

        // 设置返回按钮
        binding.titleBar.setOnBackClickListener {
            finish()
        }

        // 接收传递过来的Task对象
        task = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the type-safe overload is used; below it, as? yields null for a
            // missing or non-Task extra, and submitTask then refuses to submit.
            intent.getSerializableExtra(EXTRA_TASK, Task::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TASK) as? Task
        }
        Log.d("TaskSubmitActivity", "传递的Task对象: $task")

        // 设置任务标题和图片
        task?.let { task ->
            binding.tvTaskTitle.text = task.task_title
            // 使用 Glide 加载图片
            Glide.with(this)
                .load(task.task_image)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(binding.ivTaskImage)
        }

        // 初始化图片上传管理器
        val uploadRepository = ImageUploadRepository(HttpManager.api)
        photoUploadManager = PhotoUploadManager(this, uploadRepository)

        // 设置图片选择器点击监听器
        binding.imagePicker.setOnImagePickerActionListener(this)

        // 设置提交按钮点击事件
        binding.btnSubmit.setOnClickListener {
            submitTask()
        }

        Log.d("TaskSubmitActivity", "===== initView 结束 =====")
    }

    override fun onAddClick() {
        Log.d("TaskSubmitActivity", "点击添加图片")
        // 使用 PhotoUploadManager 选择图片并上传
        photoUploadManager.pickImage()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A new callback is built for each result; only a successful upload adds an entry, so
        // failed uploads leave no gap between list indexes and picker slots.
        super.onActivityResult(requestCode, resultCode, data)

        // 转发给 PhotoUploadManager 处理
        photoUploadManager.onActivityResult(requestCode, resultCode, data, object : PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                Log.d("TaskSubmitActivity", "图片上传成功: ${imageDate.url}")
                // 图片上传成功后，保存URL到列表
                selectedImages.add(imageDate.url.orEmpty())

                // The new URL takes the last index, e.g. after two earlier uploads the list has
                // size 3 and the image fills picker slot 2; the list keeps the unconverted URL for
                // submission while the picker gets it through CommonUtils.toAbsoluteUrl, and a
                // null url becomes an empty string.
                val pos = selectedImages.size - 1

                // 显示图片的 URL 到 ImagePickerLayout
                binding.imagePicker.setImageAt(pos, CommonUtils.toAbsoluteUrl(imageDate.url.orEmpty()))
            }

            override fun onError(error: String) {
                Log.e("TaskSubmitActivity", "图片上传失败: $error")
                ToastUtil.toast("图片上传失败：$error")
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 处理权限结果
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * 验证手机号码格式
     */
    private fun isValidMobile(mobile: String): Boolean {
        // Only length and leading digit are checked, e.g. "12345678901" passes while a 10-digit
        // value or one starting with 0 fails.
        return mobile.length == 11 && mobile.startsWith("1")
    }

    /**
     * 提交任务
     */
    private fun submitTask() {
        // 直接使用传递过来的Task对象获取id
        val taskId = task?.id ?: run {
            ToastUtil.toast("任务信息异常")
            return
        }
        val mobile = binding.etMobile.text.toString().trim()
        val realname = binding.etRealName.text.toString().trim()
        // 获取微信号和邮箱（可选参数）
        val wechatAccount = binding.etWechat.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()

        // 校验 selectedImages 不为空
        if (selectedImages.isEmpty()) {
            // Checks run in a fixed order, images, mobile presence, mobile format, real name, and
            // stop at the first failure, so one tap shows at most one toast.
            ToastUtil.toast("请上传任务截图")
            return
        }

        if (mobile.isNullOrEmpty()) {
            ToastUtil.toast("请输入手机号码")
            return
        }

        if (!isValidMobile(mobile)) {
            ToastUtil.toast("请输入正确的手机号码")
            return
        }

        if (realname.isNullOrEmpty()) {
            ToastUtil.toast("请输入真实姓名")
            return
        }

        // 将图片列表转换为逗号分隔的字符串
        val imageJoin = selectedImages.joinToString(",")

        Log.d(
            "TaskSubmitActivity",
            "提交任务: taskId=$taskId, images=$imageJoin, mobile=$mobile, name=$realname"
        )
        // The images go as one comma-joined string in upload order, e.g. a.jpg then b.jpg becomes
        // "a.jpg,b.jpg"; WeChat and email are sent trimmed, even when empty.
        mViewModel.submitTask(taskId, imageJoin, mobile, realname, wechatAccount, email)
    }

    companion object {
        private const val EXTRA_TASK = "extra_task"
        fun start(context: Context, task: Task) {
            val intent = Intent(context, TaskSubmitActivity::class.java).apply {
                putExtra(EXTRA_TASK, task)
            }
            context.startActivity(intent)
        }
    }
}
