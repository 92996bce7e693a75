/*
 * Receives the result of a Douyin open-platform authorization. onCreate and onNewIntent pass the
 * intent to the SDK handler, which calls back onReq, onResp or onErrorIntent on this activity. A
 * successful Authorization.Response hands its auth code to DouyinLoginManager, and both onResp and
 * onErrorIntent finish the activity.
 */
package com.bralalor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bralalor.douyin.DouyinLoginManager

class DouyinEntryActivity : Activity(), IApiEventHandler {
    companion object {
        private const val TAG = "DouyinEntryActivity"
    }

    override fun onResp(resp: BaseResp?) {
        val type = resp?.type
        val code = resp?.errorCode
        val msg = resp?.errorMsg

        Log.d(TAG, "onResp: type=$type, errorCode=$code, errorMsg=$msg")

        // Only authorization responses are acted on; other response types are just logged, and the
        // activity still closes below.
        if (resp is Authorization.Response) {
            if (resp.isSuccess) {
                val authCode = resp.authCode
                Log.d(TAG, "授权成功, authCode=$authCode")
                DouyinLoginManager.handleAuthCode(authCode!!)
            } else {
                Log.w(TAG, "授权失败: errorCode=${resp.errorCode}, errorMsg=${resp.errorMsg}")
            }
        }
        // Runs outside the type check, so every response closes the activity, whether it succeeded
        // or failed.
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        Log.e(TAG, "onErrorIntent")
        finish()
    }

    override fun onReq(req: BaseReq?) {
        Log.d(TAG, "onReq: ${req?.type}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reaching an existing instance goes to the SDK the same way as in onCreate;
        // a null intent is ignored.
        intent?.let { DouYinOpenApiFactory.create(this).handleIntent(it, this) }
    }
}
