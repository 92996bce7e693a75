/*
 * Registration screen that checks the form, sends a RegisterBody to LoginViewModel.register, and
 * closes once loginState reports true. The captcha comes from LoginViewModel: getCaptcha is called
 * on load and on each tap of the image, and captchaResult supplies both the Base64 picture and the
 * captcha_key sent with the form. Form checks stop at the first failure and show one toast.
 * Registration success saves the trimmed mobile through UserData before finishing. The back arrow
 * and the login link both open LoginActivity and close this screen.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityRegisterBinding
import com.bralalor.util.CommonUtils
import com.bralalor.viewmodel.LoginViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.http.bean.CaptchaResponse
import com.my365.http.bean.RegisterBody
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>(R.layout.activity_register) {

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // 设置浅色状态栏
        ImmersionBar.with(this).init()
        StatusBarUtil.StatusBarLightMode(this)

    }

    /**
     * Each listener only forwards to a member method, so the handlers keep their View or
     * CompoundButton parameters and can be called directly.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener { onBackToLoginClick(it) }
        // 验证码点击事件
        binding.ivVerifyCode.setOnClickListener { refreshCaptcha(it) }
        // 密码显示切换
        binding.cbShowPassword.setOnCheckedChangeListener { button, isChecked -> togglePasswordVisibility(button, isChecked) }
        // The two check boxes are independent, and each one changes only its own password field.
        binding.cbShowConfirmPassword.setOnCheckedChangeListener { button, isChecked -> toggleConfirmPasswordVisibility(button, isChecked) }


        // Both tvLogin and ivBack lead to the same result of starting LoginActivity and finishing.
        binding.tvLogin.setOnClickListener { onLoginLinkClick(it) }
        binding.btnRegister.setOnClickListener { submitRegistration(it) }


        // 协议勾选点击事件
        binding.tvAgreement.setOnClickListener { toggleAgreement(it) }

        // 用户协议点击事件
        binding.tvUserAgreement.setOnClickListener { openUserAgreement(it) }
        // 隐私政策点击事件
        binding.tvPrivacy.setOnClickListener { openPrivacyPolicy(it) }
    }


    /**
     * 隐私政策链接
     */
    fun openPrivacyPolicy(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.sample.example/privacy.html"))
        startActivity(intent)
    }



    /**
     * 协议勾选/取消勾选（点击文字区域也应该切换）
     */
    fun toggleAgreement(view: View) {
        // Inverts the box's current state, so tapping the text acts like tapping the box;
        // submitRegistration reads only cbAgreement.isChecked.
        binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
    }

    /**
     * 用户协议链接
     */
    fun openUserAgreement(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.sample.example/user_agent.html"))
        startActivity(intent)
    }

    /**
     * 返回登录页面
     */
    fun onBackToLoginClick(view: View) {
        // Starts a new LoginActivity instead of relying on the back stack, then removes this
        // screen.
        LoginActivity.start(this)
        finish()
    }


    /**
     * 密码显示/隐藏切换
     */
    fun togglePasswordVisibility(button: CompoundButton, isChecked: Boolean) {
        // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks
        // it; the cursor is then moved to the end of the text.
        if (isChecked) {
            // 显示密码
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            // 隐藏密码
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // 移动光标到末尾
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }

    /**
     * 确认密码显示/隐藏切换
     */
    fun toggleConfirmPasswordVisibility(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // 显示密码
            binding.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            // 隐藏密码
            binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // 移动光标到末尾
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.toString().length)
    }

    /**
     * 登录链接点击
     */
    fun onLoginLinkClick(view: View) {
        LoginActivity.start(this)
        finish()
    }

    /**
     * 提交注册
     */
    fun submitRegistration(view: View) {
        // Checks run in a fixed order: empty fields, then password match, captcha, phone format,
        // referee and agreement. For example, if every field is filled but the passwords differ,
        // only password_mismatch is shown and the phone format is never checked.
        if (binding.etMobile.text.toString().trim().isEmpty()) {
            ToastUtil.toast(R.string.mobile_empty)
            return
        }
        if (binding.etNickname.text.toString().trim().isEmpty()) {
            ToastUtil.toast(R.string.nickname_empty)
            return
        }
        if (binding.etPassword.text.toString().trim().isEmpty()) {
            ToastUtil.toast(R.string.password_empty)
            return
        }

        if (binding.etConfirmPassword.text.toString().trim().isEmpty()) {
            ToastUtil.toast(R.string.confirm_password_empty)
            return
        }
        // Both sides are trimmed, so "abc " and "abc" count as equal, and the trimmed value is
        // what gets sent.
        if (binding.etPassword.text.toString().trim() != binding.etConfirmPassword.text.toString().trim()) {
            ToastUtil.toast(R.string.password_mismatch)
            return
        }
        if (binding.etCaptchaCode.text.toString().trim().isEmpty()) {
            ToastUtil.toast(R.string.captcha_empty)
            return
        }
        val commonUtils = CommonUtils
        if (!commonUtils.isPhoneNumber(binding.etMobile.text.toString().trim())) {
            ToastUtil.toast(R.string.mobile_invalid)
            return
        }
        // The referee number is optional. Blank input skips the check, and any non-blank text must
        // pass isPhoneNumber.
        if (binding.etRefereeMobile.text.toString().trim().isNotEmpty() &&
            commonUtils.isPhoneNumber(binding.etRefereeMobile.text.toString().trim()).not()
        ) {
            ToastUtil.toast(R.string.referee_mobile_invalid)
            return
        }
        if (binding.cbAgreement.isChecked == false) {
            ToastUtil.toast(R.string.agreement_unchecked)
            return
        }

        // 组装注册参数
        val body = RegisterBody()
        // The trimmed mobile fills both username and mobile.
        body.username = binding.etMobile.text.toString().trim()
        body.mobile = binding.etMobile.text.toString().trim()
        body.password = binding.etPassword.text.toString().trim()
        body.confirm_password = binding.etPassword.text.toString().trim()
        body.nickname = binding.etNickname.text.toString().trim()
        body.referee_mobile = binding.etRefereeMobile.text.toString().trim()
        body.captcha_code = binding.etCaptchaCode.text.toString().trim()
        // Takes the key from the latest captchaResult, so it matches the most recently shown
        // image; it is null if no captcha has arrived yet.
        body.captcha_key = mViewModel.captchaResult.value?.captcha_key
        // The outcome comes back through loginState, which is observed in afterViewModelInit.
        mViewModel.register(body)
    }



    override fun loadData() {
        super.loadData()
        // Requests the first captcha; its image and key arrive later through captchaResult.
        mViewModel.getCaptcha()

    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Each new captcha replaces the shown image, and submitRegistration reads its key from
        // this same LiveData.
        mViewModel.captchaResult.observe(this) {
            // 设置验证码图片
            setBase64Image(it.img, binding.ivVerifyCode)
        }

        // Only true acts; a false value leaves the screen open.
        mViewModel.loginState.observe(this) {
            if (it) {
                // 注册成功后保存账号并关闭页面
                UserData.instance.saveAccount(binding.etMobile.text.toString().trim())
                finish()
            }
        }
    }

    /**
     * Expects "prefix,data" and decodes the part after the first comma, e.g.
     * "data:image/png;base64,XXXX" gives "XXXX". If there is no comma, parts[1] throws, as does
     * invalid Base64; the catch then leaves the image unchanged. Bytes that BitmapFactory cannot
     * decode give a null bitmap, which clears the view.
     */
    fun setBase64Image(base64String: String, imageView: ImageView) {
        try {
            // 分割 Base64 字符串，获取真正的数据部分
            val parts: Array<String> = base64String.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val base64Data = parts[1]
            // 解码 Base64 字符串
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            // 将解码后的字节数组转换为 Bitmap
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // 设置 Bitmap 到 ImageView
            imageView.setImageBitmap(bitmap)
        } catch (e: Exception) {
        }
    }

    /**
     * 点击验证码刷新
     */
    fun refreshCaptcha(view: View) {
        // Each tap requests a new captcha, which replaces the image and the key used on submit.
        mViewModel.getCaptcha()
    }

    /**
     * 启动注册页面
     */
    companion object {
        /**
         * Opens the screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }
}
