/*
 * Shows the signed-in user's profile and lets them edit it, upload a new avatar or delete the
 * account. initView sets up the status bar, creates the PhotoUploadManager, asks the view model to
 * load the user and binds each row's click to a handler. Each handler opens a dialog or sheet
 * whose callback sends a PutData key/value pair to the view model. afterViewModelInit observes the
 * view model: the full user object fills every row, and each per-field LiveData replaces one row
 * and shows a toast. Avatar picking runs through photoUploadManager, so activity and permission
 * results are passed back to it.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalSettingBinding
import com.bralalor.ui.widget.DatePickerDialog
import com.bralalor.ui.widget.GenderSelectionActionSheet
import com.bralalor.ui.widget.InputDialog
import com.bralalor.ui.widget.MyDialog
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.PersonalDetailSettingViewModel
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.http.bean.PutData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * The type arguments give mViewModel its PersonalDetailSettingViewModel type and binding its
 * ActivityPersonalSettingBinding type, and the layout id is passed to BaseActivity.
 */
class PersonalDetailSettingActivity : BaseActivity<PersonalDetailSettingViewModel, ActivityPersonalSettingBinding>(
    R.layout.activity_personal_setting) {
    companion object {
        /**
         * 启动个人资料设置活动
         * @param context 上下文
         */
        fun start(context: Context) {
            val intent = Intent(context, PersonalDetailSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView. onActivityResult and onRequestPermissionsResult read it without a
     * check, so it must be set before they run.
     */
    private lateinit var photoUploadManager: PhotoUploadManager
    /**
     * The three input dialogs are created on first click and then reused, so typing and confirming
     * always go through the same instance and the same update callback.
     */
    private lateinit var nameDialog: InputDialog
    private lateinit var  uDialog:InputDialog
    private lateinit var  uidDialog:InputDialog

    val versionDate= "2025-09-19"

    private fun onLogoutClick(view: View) {
        // Confirming only starts deleteAccount; the outcome is handled by the deleteAccountResult
        // observer in afterViewModelInit.
        val dialog = MyDialog(
            this,
            "注销账号",
            "确认需要注销您的账号吗？注销后您将无法继续使用星河优选的所有功能。注销账号将清除账号相关的所有内容（包含且不限于手机号、用户名、收货地址，订单信息、积分、金币等信息），请谨慎选择。一但注销无法恢复。",
            "确认",
            "取消",
            onAgreeClick = { mViewModel.deleteAccount() }
        )
        dialog.show()
    }

    /**
     * 点击事件处理方法
     * 点击头像后弹出头像选择器
     */
    private fun onAvatarClick(view: View) {
        // 点击头像后弹出头像选择器
        photoUploadManager.pickImage()
    }

    private fun onNameClick(view: View) {
        // 使用InputDialog编辑姓名
        if (!::nameDialog.isInitialized) {
            nameDialog = InputDialog(
                this,
                title = "修改姓名",
                hint = "请输入姓名",
                confirmText = "确认"
            ) { inputText ->
                mViewModel.updateNickname(PutData(key ="nickname", value = inputText))
            }
        }
        nameDialog.show()
    }

    private fun onGenderClick(view: View) {
        // 使用GenderSelectionActionSheet选择性别
        val genderSheet = GenderSelectionActionSheet(this) { selectedGender ->
             val key = if (selectedGender == "男") {
                PutData("sex","1")

            } else {
                PutData("sex","2")

            }
            mViewModel.updateSex(key)
        }
        genderSheet.show()
    }

    private fun onUidClick(view: View) {
        // 使用InputDialog修改2U号
        if (!::uDialog.isInitialized) {
            uDialog = InputDialog(
                this,
                title = "2U",
                hint = "请输出2U号",
                confirmText = "确认"
            ) { inputText ->
                mViewModel.updateTwouAccid(PutData(key ="twou_accid", value = inputText))

            }
        }
        uDialog.show()
    }
    private fun onOkxUidClick(view: View) {
        // 使用InputDialog修改OKX UID
        if (!::uidDialog.isInitialized) {
            uidDialog = InputDialog(
                this,
                title = "OKX UID",
                hint = "请输出OKX UID",
                confirmText = "确认"
            ) { inputText ->
                mViewModel.updateOkxUid(PutData(key ="okx_uid", value = inputText))

            }
        }
        uidDialog.show()
    }

    private fun onBirthdayClick(view: View) {
        // Reads the birthday shown at click time, so the picker starts from the value set by the
        // last user load or birthday update.
        val birthday = binding.tvBirthday.text.toString()
        val datePickerDialog = DatePickerDialog(this, birthday, 1970) { selectedDate ->
                    // 处理选择的生日日期
                mViewModel.updateBirthday(PutData(key ="birthday", value = selectedDate))
        }
        datePickerDialog.show()
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // 订阅用户信息的变化并更新UI
        mViewModel.userLiveData().observe(this) { user ->
            // 更新UI以显示用户信息
            if (user.headimg.isNotEmpty()) {
                Glide.with(this)
                    .load( CommonUtils.toAbsoluteUrl(user.headimg))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .circleCrop()
                    .into(binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageResource(R.drawable.default_avatar)
            }
            binding.tvNickname.text = user.nickname
            // An empty sex_name is shown as "未知", not left blank.
            if (user.sex_name.isNotEmpty()) {
                binding.tvGender.text = user.sex_name
            } else {
                binding.tvGender.text = "未知"
            }
            // The phone number is always shown masked, never in full.
            binding.tvMobile.text =CommonUtils.maskPhone(user.mobile)
            binding.tvBirthday.text = user.birthday
            // A null or empty twou_accid shows "未绑定", while okx_uid is shown as received with no
            // fallback.
            binding.tvTwouAccid.text = if (!user.twou_accid.isNullOrEmpty()) user.twou_accid else "未绑定"
            binding.tvOkxUid.text = user.okx_uid
            // 账号创建时间
            binding.tvCreateTime.text = if (!user.create_time.isNullOrEmpty()) user.create_time else "-"
            // 上次登录时间
            binding.tvLastVisitTime.text = if (!user.last_visit_time.isNullOrEmpty()) user.last_visit_time else "-"
        }
        // Maps the code back to text: "1" shows 男 and every other value shows 女, matching the
        // "1"/"2" codes sent by onGenderClick.
        mViewModel.sexLiveData().observe(this) { sex ->
            // 处理性别变化
            binding.tvGender.text = if (sex == "1") "男" else "女"
            ToastUtil.toast("修改成功")
        }
        mViewModel.nicknameLiveData().observe(this) { nickname ->
            // 处理昵称变化
            binding.tvNickname.text = nickname
            ToastUtil.toast("修改成功")
        }
        mViewModel.birthdayLiveData().observe(this) { birthday ->
            // 处理生日变化
            binding.tvBirthday.text = birthday
            ToastUtil.toast("更新成功")
        }
        mViewModel.twouLiveData().observe(this){
            // 处理2U号变化
            binding.tvTwouAccid.text = it
            ToastUtil.toast("修改成功")
        }
        mViewModel.okxUidLiveData().observe(this){
            // 处理OKX UID变化
            binding.tvOkxUid.text = it
            ToastUtil.toast("修改成功")
        }
        // Uses the same rule as the full user observer: empty shows the default avatar, and
        // otherwise the absolute URL is loaded with circle crop.
        mViewModel.avatarLiveData().observe(this){
            // 处理头像变化
            if (it.isNotEmpty()) {
                Glide.with(this)
                    .load(CommonUtils.toAbsoluteUrl(it))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .circleCrop()
                    .into(binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageResource(R.drawable.default_avatar)
            }
        }
        // The toast is shown for every response, using msg and falling back to "注销成功" only when
        // msg is null. Only code 1 clears UserData, opens LoginActivity and closes this screen;
        // other codes leave the user on this page.
        mViewModel.deleteAccountResult().observe(this) { response ->
            ToastUtil.toast(response.msg ?: "注销成功")
            if (response.code == 1) {
                // 注销成功后清除用户数据并返回登录页
                UserData.clear()
                LoginActivity.start(this)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
            // Light status bar mode is applied after ImmersionBar has been initialised and the
            // title bar has been offset.
            StatusBarUtil.StatusBarLightMode(this)  // 状态栏浅色模式

        // 初始化图片上传管理器
        val imageUploadRepository = ImageUploadRepository(HttpManager.getApi())
        // The manager gets this activity and a repository built from the shared HTTP API, and it
        // is created before the click listeners that can call pickImage.
        photoUploadManager = PhotoUploadManager(this, imageUploadRepository)
        
        // 如果已登录，自动加载用户信息
        if(MyApp.isLoggedIn()) {
            mViewModel.loadUser()
        }
        // 设置点击事件监听器
        binding.layoutAvatar.setOnClickListener { onAvatarClick(it) }
        binding.layoutName.setOnClickListener { onNameClick(it) }
        binding.layoutGender.setOnClickListener { onGenderClick(it) }
        binding.layoutTwou.setOnClickListener { onUidClick(it) }
        binding.layoutOkxUid.setOnClickListener { onOkxUidClick(it) }
        binding.layoutBirthday.setOnClickListener { onBirthdayClick(it) }
        binding.btnDeleteAccount.setOnClickListener { onLogoutClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful upload, the returned image URL is saved as the headimg field, and
        // avatarLiveData then refreshes the picture.
        photoUploadManager.onActivityResult(requestCode, resultCode, data, object : PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                mViewModel.updateHeadImg(PutData(key ="headimg", value = imageDate.url))
            }
            
            override fun onError(message: String) {

            }
        })
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes permission results to the manager so it sees the outcome of the permission
        // requests it made while picking.
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
