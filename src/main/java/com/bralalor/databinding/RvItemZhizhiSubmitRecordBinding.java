/*
 * Exposes a LinearLayout root through a public mutable field. The empty constructor leaves it
 * null, so getRoot returns null until rootLayout is assigned.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Zhizhi提交记录项目 ViewBinding 类
 * 对应布局文件: rv_item_zhizhi_submit_record.xml
 */
public final class RvItemZhizhiSubmitRecordBinding implements ViewBinding {

    /**
     * Assigns nothing; rootLayout stays null after construction.
     */
    public RvItemZhizhiSubmitRecordBinding() {
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - Zhizhi提交记录项目
    public LinearLayout rootLayout;
}
