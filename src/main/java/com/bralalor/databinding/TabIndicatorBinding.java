package com.bralalor.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * 标签指示器 ViewBinding 类
 * 对应布局文件: tab_indicator.xml
 */
public final class TabIndicatorBinding implements ViewBinding {

    /**
     * Returns the mutable rootImage field; nothing in this class sets it.
     */
    @Override
    public ImageView getRoot() {
        return rootImage;
    }

    // 根视图 - 指示器图片
    public ImageView rootImage;
}
