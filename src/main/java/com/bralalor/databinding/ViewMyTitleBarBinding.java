/*
 * Exposes a RelativeLayout as the ViewBinding root through a public mutable field that nothing
 * here sets, so getRoot returns null until rootLayout is assigned.
 */
package com.bralalor.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 标题栏视图 ViewBinding 类
 * 对应布局文件: view_my_title_bar.xml
 */
public final class ViewMyTitleBarBinding implements ViewBinding {

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 标题栏视图
    public RelativeLayout rootLayout;
}
