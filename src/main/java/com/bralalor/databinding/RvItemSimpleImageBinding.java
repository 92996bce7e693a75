/*
 * Exposes a FrameLayout as the ViewBinding root through a public mutable field that nothing here
 * assigns, so getRoot yields null until a caller sets rootLayout.
 */
package com.bralalor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 简单图片项目 ViewBinding 类
 * 对应布局文件: rv_item_simple_image.xml
 */
public final class RvItemSimpleImageBinding implements ViewBinding {

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 图片容器
    public FrameLayout rootLayout;
}
