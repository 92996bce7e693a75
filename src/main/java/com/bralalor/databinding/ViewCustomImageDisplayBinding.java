/*
 * Exposes a FrameLayout as the ViewBinding root through a public mutable field that nothing here
 * sets, so getRoot returns null until rootLayout is assigned.
 */
package com.bralalor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 自定义图片显示视图 ViewBinding 类
 * 对应布局文件: view_custom_image_display.xml
 */
public final class ViewCustomImageDisplayBinding implements ViewBinding {

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 自定义图片显示视图
    public FrameLayout rootLayout;
}
