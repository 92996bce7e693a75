package com.ex.videosdk.service.listener;

import com.zjch.common.network.base.AppException;

/**
 * The answer of one video API call, or its AppException.
 */
public interface OnApiCallbackListener<T> {
    /**
     * A host that takes over through onStartRewardVideoBefore must call one of these itself.
     */
    void onSuccess(T data);

    void onError(AppException exception);
}
