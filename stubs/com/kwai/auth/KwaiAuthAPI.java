// Stand-in for the Kwai sign-in SDK (com.kwai.auth.KwaiAuthAPI): with no account (authCode null)
// sendRequest sends nothing and answers false; when a test sets authCode, the listener gets it.
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.auth.login.kwailogin.applogin.LoginResponse;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();
    /** The account's auth code a test signs in with; null = no account. */
    public static String authCode;

    public static void init(Application app) {}

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String code = authCode;
        if (code == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new InternalResponse(code, request.state)));
        return true;
    }

    public void handleResponse(LoginResponse response, Activity activity) {}
}
