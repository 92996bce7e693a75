/*
 * Exposes a LinearLayout as the ViewBinding root through a public mutable field that nothing here
 * sets, so getRoot returns null until rootLayout is assigned.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 数字计数器视图 ViewBinding 类
 * 对应布局文件: view_number_counter.xml
 */
public final class ViewNumberCounterBinding implements ViewBinding {

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 数字计数器视图
    public LinearLayout rootLayout;
}
