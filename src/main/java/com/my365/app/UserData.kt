/*
 * Holds the login response and user in memory and in MMKV under fixed string keys, as JSON.
 * Getters use the cached field if set, otherwise parse the stored JSON and cache it. A parse
 * failure leaves the field null. The save methods update the cache and storage together.
 */
package com.my365.app

import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import com.my365.util.JSONUtil
import com.my365.util.MMKVUtil

object UserData {
    val instance = this
    
    private var loginResponse: LoginResponse? = null
    private var user: User? = null
    
    fun clear() {
        loginResponse = null
        user = null
        // The login data and KEY_USER are removed; the saved account stays stored.
        MMKVUtil.get().remove("KEY_LOGIN_DATA")
        MMKVUtil.get().remove("KEY_USER")
    }
    
    fun getSavedAccount(): String? {
        return MMKVUtil.get().decodeString("KEY_LOGIN_ACCOUNT", "")
    }
    
    fun getToken(): String {
        if (loginResponse == null) {
            val str = MMKVUtil.get().decodeString("KEY_LOGIN_DATA")
            if (str != null) {
                try {
                    loginResponse = JSONUtil.parseModel(str, LoginResponse::class.java)
                } catch (e: Exception) {
                }
            }
        }
        // Yields an empty string when no login data is stored or it failed to parse.
        return loginResponse?.token ?: ""
    }
    
    fun getUser(): User? {
        // A null result is not cached, so each call reads storage again until a user is found.
        if (user == null) {
            val str = MMKVUtil.get().decodeString("KEY_USER")
            if (str != null) {
                try {
                    user = JSONUtil.parseModel(str, User::class.java)
                } catch (e: Exception) {
                }
            }
        }
        return user
    }
    
    fun isLoggedIn(): Boolean {
        // Both a non-blank token and a non-zero member_id are required; a missing user counts as
        // 0.
        return !getToken().isBlank() && (getUser()?.member_id ?: 0L) != 0L
    }
    
    fun saveAccount(account: String) {
        MMKVUtil.get().encode("KEY_LOGIN_ACCOUNT", account)
    }
    
    fun saveLoginResponse(response: LoginResponse) {
        loginResponse = response
        MMKVUtil.get().encode("KEY_LOGIN_DATA", JSONUtil.objectToJson(response))
    }
    
    fun saveUser(user: User) {
        this.user = user
        MMKVUtil.get().encode("KEY_USER", JSONUtil.objectToJson(user))
    }
    
}
