/*
 * Wraps an already inflated transfer-log row holding four text views. bind searches rootView's
 * children for each id in turn, throws NullPointerException with the resource name of the first
 * one missing, and then passes the views and the root cast to LinearLayout to the constructor. The
 * binding keeps them in public final fields, and getRoot returns the stored root, so callers fill
 * the date, type, amount and status text through the fields.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * 账变记录项目 ViewBinding 类
 * 对应布局文件: rv_item_transfer_log.xml
 */
public final class RvItemTransferLogBinding implements ViewBinding {

    // 根布局 - 账变记录项目
    public final LinearLayout rootLayout;

    // 日期
    public final TextView dateView;
    // 类型
    public final TextView typeView;
    // 金额
    public final TextView amountView;
    // 状态
    public final TextView statusView;

    // 构造函数
    public RvItemTransferLogBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView dateView,
            @NonNull TextView typeView,
            @NonNull TextView amountView,
            @NonNull TextView statusView) {
        // The @NonNull marks only annotate the parameters; the constructor itself stores the
        // values without checking them.
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.typeView = typeView;
        this.amountView = amountView;
        this.statusView = statusView;
    }

    /**
     * Returns the same LinearLayout handed to the constructor.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemTransferLogBinding 实例
     * @param rootView 根视图
     * @return RvItemTransferLogBinding 实例
     */
    @NonNull
    public static RvItemTransferLogBinding bind(@NonNull View rootView) {
        // 日期
        TextView dateView = ViewBindings.findChildViewById(rootView, R.id.dateText);
        // The first id not found stops bind, and the exception names that id through
        // getResourceName.
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }

        // 类型
        TextView typeView = ViewBindings.findChildViewById(rootView, R.id.typeText);
        if (typeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.typeText));
        }

        // 金额
        TextView amountView = ViewBindings.findChildViewById(rootView, R.id.valueText);
        // amountView is filled from the view with id valueText.
        if (amountView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.valueText));
        }

        // 状态
        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.statusText);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusText));
        }

        // The cast to LinearLayout happens only after all four lookups pass, and throws
        // ClassCastException if the root is another type.
        return new RvItemTransferLogBinding(
                (LinearLayout) rootView,
                dateView,
                typeView,
                amountView,
                statusView);
    }
}
