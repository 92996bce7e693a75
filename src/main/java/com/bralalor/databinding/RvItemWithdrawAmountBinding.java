/*
 * Wraps an already inflated withdraw-amount row. bind searches rootView's children for an icon, an
 * inner LinearLayout and two text views, throwing NullPointerException with the resource name of
 * the first id missing. It then passes them and the root cast to LinearLayout to the constructor,
 * which keeps them in public final fields. getRoot returns the stored root, so callers style the
 * row and fill its text through the fields.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * 提现金额项目 ViewBinding 类
 * 对应布局文件: rv_item_withdraw_amount.xml
 */
public final class RvItemWithdrawAmountBinding implements ViewBinding {

    // 根布局 - 提现金额项目
    public final LinearLayout rootLayout;

    // 图标
    public final AppCompatImageView iconView;
    // 内容布局
    public final LinearLayout contentLayout;
    // 标题
    public final TextView titleView;
    // 金额
    public final TextView amountView;

    // 构造函数
    public RvItemWithdrawAmountBinding(
            LinearLayout rootLayout,
            AppCompatImageView iconView,
            LinearLayout contentLayout,
            TextView titleView,
            TextView amountView) {
        // Stored as given, with no null checks; only bind verifies the views exist.
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.amountView = amountView;
    }

    /**
     * Returns the root LinearLayout kept at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemWithdrawAmountBinding 实例
     * @param rootView 根视图
     * @return RvItemWithdrawAmountBinding 实例
     */
    @NonNull
    public static RvItemWithdrawAmountBinding bind(@NonNull View rootView) {
        // 图标
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.withdrawIcon);
        // Lookups run in a fixed order, and the first absent id ends bind with that id's resource
        // name.
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawIcon));
        }

        // 内容布局
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        // contentLayout must be a LinearLayout; a different view type under this id fails the
        // generic cast inside the lookup.
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout));
        }

        // 标题
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.withdrawTitle);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawTitle));
        }

        // 金额
        TextView amountView = ViewBindings.findChildViewById(rootView, R.id.labelText);
        // amountView is filled from the view with id labelText.
        if (amountView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.labelText));
        }

        // The root is cast to LinearLayout last, so a root of another type throws
        // ClassCastException only after all four children are found.
        return new RvItemWithdrawAmountBinding(
                (LinearLayout) rootView,
                iconView,
                contentLayout,
                titleView,
                amountView);
    }
}
