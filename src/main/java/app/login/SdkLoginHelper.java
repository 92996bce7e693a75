/*
 * Hands each caller a login token. If the app view model already holds a non-empty token, the
 * callback gets it at once. Otherwise callbacks queue in a shared list, and only the first caller
 * starts a login, after the app reports it is ready. On success, every queued callback receives
 * the new token; on a login or app setup failure, every queued callback receives the error, with
 * setup errors turned into AppException. Calls that arrive during one login thus share its result.
 */
package app.login;

import android.text.TextUtils;

import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.bean.TokenBean;
import com.ex.videosdk.service.listener.OnApiCallbackListener;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.ui.viewmodel.AppViewModel;
import com.zjch.common.network.base.AppException;

import java.util.LinkedList;

import app.common.Logger;

import app.ads.api.AdvException;

/**
 * 确保SDK已登录：已有token时直接回调，否则登录后依次回调所有等待中的监听器
 */
public abstract class SdkLoginHelper {

    /**
     * Non-empty from the moment a login starts here until its result has been handed out; that
     * state decides whether a caller starts a login or only waits.
     */
    public static final LinkedList<OnApiCallbackListener<String>> pendingCallbacks = new LinkedList<>();

    public static synchronized void ensureLogin(OnApiCallbackListener<String> onCallbackListener) {
        // hasAppViewModel is checked first, so getAppViewModel is reached only when a view model
        // exists; a null or empty token falls through to login.
        String token = BCApplication.Companion.hasAppViewModel() ? ViewModelAccessor.getAppViewModel().getToken().getValue() : null;
        if (!TextUtils.isEmpty(token)) {
            onCallbackListener.onSuccess(ViewModelAccessor.getAppViewModel().getToken().getValue());
            return;
        }

        // The method is already synchronized on the class, so this block re-enters the same lock.
        synchronized (SdkLoginHelper.class) {
            // A non-empty queue means a login is already running, so the new callback just waits
            // for its result.
            if (!pendingCallbacks.isEmpty()) {
                pendingCallbacks.add(onCallbackListener);
                return;
            }
            pendingCallbacks.add(onCallbackListener);

            BCApplication.Companion.whenAppReady(new OnCallbackListener<AppViewModel>() {

                        @Override
                        public void onSuccess(AppViewModel appViewModel) {
                            appViewModel.loginSDK(new OnApiCallbackListener<TokenBean>() {
                                @Override
                                public void onSuccess(TokenBean tokenBean) {
                                    // Each removal takes the class lock on its own, so a callback
                                    // queued while this loop drains is served by the same loop.
                                    while (!pendingCallbacks.isEmpty()) {
                                        synchronized ((SdkLoginHelper.class)) {
                                            pendingCallbacks.removeFirst().onSuccess(tokenBean.getToken());
                                        }
                                    }
                                }

                                @Override
                                public void onError(AppException e) {
                                    Logger.error(String.format("登录异常, code: %s, msg: %s", e.getErrCode(), e.getErrorMsg()));
                                    while (!pendingCallbacks.isEmpty()) {
                                        synchronized ((SdkLoginHelper.class)) {
                                            pendingCallbacks.removeFirst().onError(e);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(AdvException e) {
                            Logger.error("applicationInitFail msg: " + e.getMessage());
                            while (!pendingCallbacks.isEmpty()) {
                                synchronized ((SdkLoginHelper.class)) {
                                    // Passes the setup error's code and message into an
                                    // AppException, so waiting callbacks see a single error type.
                                    pendingCallbacks.removeFirst().onError(new AppException(e.getCode(), e.getMessage()));
                                }
                            }
                        }
                    }
            );
        }
    }
}
