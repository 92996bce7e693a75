/*
 * Wraps an already inflated task list row. bind searches rootView's children for five views by
 * resource id and throws NullPointerException on the first one missing. It then builds the binding
 * with the root cast to LinearLayout, and the constructor keeps every view in a public final
 * field. getRoot returns the stored root. Callers read the title, divider, icon, subtitle and time
 * views straight from the fields after a single lookup pass.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * 任务项目 ViewBinding 类
 * 对应布局文件: rv_item_task.xml
 */
public final class RvItemTaskBinding implements ViewBinding {

    // 根布局 - 任务项目
    public final LinearLayout rootLayout;

    // 标题
    public final TextView titleView;
    // 分隔线
    public final View divider;
    // 图标
    public final ImageView iconView;
    // 子副标题
    public final TextView subtitleView;
    // 时间
    public final TextView timeView;

    // 构造函数
    public RvItemTaskBinding(
            LinearLayout rootLayout,
            TextView titleView,
            View divider,
            ImageView iconView,
            TextView subtitleView,
            TextView timeView) {
        // Values are stored as given, with no null check; a binding built here directly bypasses
        // the checks that bind performs.
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    /**
     * Returns the LinearLayout stored at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemTaskBinding 实例
     * @param rootView 根视图
     * @return RvItemTaskBinding 实例
     */
    @NonNull
    public static RvItemTaskBinding bind(@NonNull View rootView) {
        // 标题
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.taskTitle);
        // Checks run in field order; the first absent id throws with its resource name, and no
        // later view is searched.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taskTitle));
        }

        // 分隔线
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        // The divider is typed as plain View, so any view type carrying this id is accepted.
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }

        // 图标
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.taskIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taskIcon));
        }

        // 子副标题
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.taskSubtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taskSubtitle));
        }

        // 时间
        TextView timeView = ViewBindings.findChildViewById(rootView, R.id.taskTime);
        if (timeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taskTime));
        }

        // rootView is cast to LinearLayout only after all five children are found; a root of
        // another type throws ClassCastException here.
        return new RvItemTaskBinding(
                (LinearLayout) rootView,
                titleView,
                divider,
                iconView,
                subtitleView,
                timeView);
    }
}
