/*
 * Exposes account calls to the server: current user, captcha, login and registration. Each suspend
 * method hands a lambda calling the inherited apiService to the inherited apiCall and returns its
 * ApiResponse. The class keeps no state of its own.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.CaptchaResponse
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.RegisterBody
import com.my365.http.bean.User

class LoginRepository : BaseRepository() {

    suspend fun getUser() :ApiResponse<User>{
        return apiCall {
            apiService.getUser()
        }
    }

    suspend fun getCaptcha() :ApiResponse<CaptchaResponse>{
        return apiCall {
            apiService.getCaptcha()
        }
    }

    /**
     * All five arguments go to apiService.login unchanged and in this order, with no checks for
     * empty strings here.
     */
    suspend fun login(username: String, password: String,appVersion:String, appOs: String, deviceId: String):ApiResponse<LoginResponse> {
        return apiCall {
            apiService.login(username, password, appVersion, appOs, deviceId)
        }
    }

    suspend fun register(registerBody: RegisterBody):ApiResponse<LoginResponse> {
        return apiCall {
            apiService.register(registerBody)
        }
    }


}
