package com.bralalor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 日志弹窗视图 ViewBinding 类
 * 对应布局文件: view_log_popup.xml
 */
public final class ViewLogPopupBinding implements ViewBinding {

    /**
     * Returns rootLayout as stored; this class never assigns it.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 日志弹窗视图
    public FrameLayout rootLayout;
}
