/*
 * Runs the login and registration requests through LoginRepository using launchApiCall, and
 * publishes the results to LiveData. Login takes two steps: login saves the login data with
 * UserData, then calls getUser. getUser saves the user, starts the SDKs and sets loginState to
 * true. A successful registration also sets loginState to true.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.repository.LoginRepository
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.CaptchaResponse
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.RegisterBody
import com.my365.util.JSONUtil
import com.my365.util.LogUtil
import com.my365.util.ToastUtil

class LoginViewModel(application: Application) :
    BaseAndroidViewModel<LoginRepository>(application) {

    // 验证码结果
    val captchaResult = MutableLiveData<CaptchaResponse>()

    // 登录状态
    val loginState = MutableLiveData<Boolean>()

    /**
     * 获取验证码
     */
    fun getCaptcha() {
        // captchaResult is updated only when the response carries data, so a null body gives
        // observers no update.
        launchApiCall(
            apiCall = { repository.getCaptcha() },
            onSuccess = { response ->
                response.data?.let {
                    captchaResult.value = it
                }
            }
        )
    }

    /**
     * 注册用户
     */
    fun register(registerBody: RegisterBody) {
        // The response body is ignored; success shows a toast and sets the same loginState that
        // login uses.
        launchApiCall(
            apiCall = { repository.register(registerBody) },
            onSuccess = { _ ->
                ToastUtil.toast(R.string.register_success)
                loginState.value = true
            }
        )
    }

    /**
     * 获取用户信息
     */
    fun getUser(loginResponse: LoginResponse) {
        // loginResponse is only logged, not sent. loginState becomes true even when the user data
        // is null. The cast fails if the app context is not a MyApplication.
        launchApiCall(
            apiCall = { repository.getUser() },
            onSuccess = { response ->
                LogUtil.d("登录成功===" + JSONUtil.objectToJson(loginResponse))
                ToastUtil.toast(R.string.login_success)

                response.data?.let {
                    // 保存用户数据
                    UserData.saveUser(it)
                }

                // 初始化AppLog及其他SDK和功能（与 MyApplication 同一处）
                (MyApp.getAppContext() as MyApplication).initAllSdks()

                // 设置登录成功状态
                loginState.value = true
            },
            showLoading = true
        )
    }

    /**
     * 用户登录
     */
    fun login(
        username: String,
        password: String,
        appVersion: String,
        appOs: String,
        deviceId: String
    ) {
        // If data is null, getUser never runs and loginState stays unset. Otherwise the login data
        // is saved before getUser starts the second request.
        launchApiCall(
            apiCall = { repository.login(username, password, appVersion, appOs, deviceId) },
            onSuccess = { response ->
                response.data?.let { loginData ->
                    // 保存登录信息
                    UserData.saveLoginResponse(loginData)
                    // 获取用户信息
                    getUser(loginData)
                }
            },
            showLoading = true
        )
    }
}
