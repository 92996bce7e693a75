/*
 * Exposes a LinearLayout root through a public mutable field. The no-argument constructor leaves
 * that field null, so getRoot returns null until rootLayout is assigned.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 任务提交记录项目 ViewBinding 类
 * 对应布局文件: rv_item_task_submit_record.xml
 */
public final class RvItemTaskSubmitRecordBinding implements ViewBinding {

    /**
     * Sets no field; rootLayout starts as null.
     */
    public RvItemTaskSubmitRecordBinding() {
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    // 根布局 - 任务提交记录项目
    public LinearLayout rootLayout;
}
