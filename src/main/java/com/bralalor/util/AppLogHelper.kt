/*
 * Sends named events through AppLog.onEventV3, using an empty JSONObject when params is null and
 * printing any exception, so a failed report never reaches the caller.
 */
package com.bralalor.util

import com.bytedance.applog.AppLog

import org.json.JSONObject

object AppLogHelper {

    // 上报事件，params 为空时上报空对象
    fun logEvent(eventName: String, params: JSONObject? = null) {
        try {
            if (params != null) {
                AppLog.onEventV3(eventName, params)
            } else {
                AppLog.onEventV3(eventName, JSONObject())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
