/*
 * Wraps an already inflated watch row made of a title, divider, icon, subtitle, duration and
 * status view. bind searches rootView's children for six ids in order and throws
 * NullPointerException with the resource name of the first one missing. It then passes the views
 * and the root cast to LinearLayout to the constructor, which maps them onto public final fields
 * under different names. getRoot returns the stored root.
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
 * 观看AV项目 ViewBinding 类
 * 对应布局文件: rv_item_watch_av.xml
 */
public final class RvItemWatchAvBinding implements ViewBinding {

    // 根布局 - 观看AV项目
    public final LinearLayout rootLayout;

    // 标题
    public final TextView tvTitle;
    // 分隔线
    public final View vDivider;
    // 图标
    public final ImageView ivCoin;
    // 子标题
    public final TextView tvDescription;
    // 时长
    public final TextView tvCoinAmount;
    // 状态
    public final TextView btnWatch;

    // 构造函数
    public RvItemWatchAvBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull View divider,
            @NonNull ImageView iconView,
            @NonNull TextView nameView,
            @NonNull TextView durationView,
            @NonNull TextView statusView) {
        // Parameters go into fields with other names: nameView becomes tvDescription, durationView
        // becomes tvCoinAmount, and statusView becomes btnWatch. Nothing is checked despite the
        // @NonNull marks.
        this.rootLayout = rootLayout;
        this.tvTitle = titleView;
        this.vDivider = divider;
        this.ivCoin = iconView;
        this.tvDescription = nameView;
        this.tvCoinAmount = durationView;
        this.btnWatch = statusView;
    }

    /**
     * Returns the LinearLayout given to the constructor.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemWatchAvBinding 实例
     * @param rootView 根视图
     * @return RvItemWatchAvBinding 实例
     */
    @NonNull
    public static RvItemWatchAvBinding bind(@NonNull View rootView) {
        // 标题
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.watchTitle);
        // The first id not found throws and stops bind; the ids after it are not searched.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.watchTitle));
        }

        // 分隔线
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        // The divider is looked up as plain View, so any view type with this id passes.
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }

        // 图标
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.watchIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.watchIcon));
        }

        // 子标题
        TextView nameView = ViewBindings.findChildViewById(rootView, R.id.watchSubtitle);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.watchSubtitle));
        }

        // 时长
        TextView durationView = ViewBindings.findChildViewById(rootView, R.id.watchDuration);
        if (durationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.watchDuration));
        }

        // 状态
        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.labelText);
        // btnWatch is a TextView filled from the view with id labelText.
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.labelText));
        }

        // rootView is cast to LinearLayout only after all six lookups succeed; a root of another
        // type throws ClassCastException here.
        return new RvItemWatchAvBinding(
                (LinearLayout) rootView,
                titleView,
                divider,
                iconView,
                nameView,
                durationView,
                statusView);
    }
}
