// Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.douyin.api.DouYinOpenApi): with no account
// (authCode null) authorize sends nothing and answers false; when a test sets authCode, authorize opens
// the caller's entry activity, whose handleIntent hands the code to onResp.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public class DouYinOpenApi {
    private static final String EXTRA_CODE = "douyin_auth_code";
    /** The account's auth code a test signs in with; null = no account. */
    public static String authCode;

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        if (authCode == null || request.callerLocalEntry == null) return false;
        Intent intent = new Intent().setClassName(activity, request.callerLocalEntry).putExtra(EXTRA_CODE, authCode);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_CODE);
        if (code == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        handler.onResp(new Authorization.Response(code));
        return true;
    }
}
