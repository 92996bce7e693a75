/*
 * Wraps an already inflated withdraw-log row with six text views. bind searches rootView's
 * children for each id in order, throws NullPointerException naming the first id it cannot find,
 * and then builds the binding with the root cast to LinearLayout. The constructor stores the views
 * in public final fields whose names differ from its parameters. getRoot returns the stored root,
 * and callers set the row's text through the fields.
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
 * 提现记录项目 ViewBinding 类
 * 对应布局文件: rv_item_withdraw_log.xml
 */
public final class RvItemWithdrawLogBinding implements ViewBinding {

    // 根布局 - 提现记录项目
    public final LinearLayout rootLayout;

    // 标题
    public final TextView tvChannel;
    // 日期
    public final TextView tvCreateTime;
    // 金额
    public final TextView tvMoney;
    // 状态
    public final TextView tvStatus;
    // 备注
    public final TextView tvMemo;
    // 订单ID
    public final TextView tvAccount;

    // 构造函数
    public RvItemWithdrawLogBinding(
            LinearLayout rootLayout,
            TextView titleView,
            TextView dateView,
            TextView amountView,
            TextView statusView,
            TextView remarkView,
            TextView orderIdView) {
        // Mapping from parameters to fields: titleView goes to tvChannel, dateView to
        // tvCreateTime, amountView to tvMoney, statusView to tvStatus, remarkView to tvMemo, and
        // orderIdView to tvAccount. Nothing is checked.
        this.rootLayout = rootLayout;
        this.tvChannel = titleView;
        this.tvCreateTime = dateView;
        this.tvMoney = amountView;
        this.tvStatus = statusView;
        this.tvMemo = remarkView;
        this.tvAccount = orderIdView;
    }

    /**
     * Returns the same LinearLayout passed to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemWithdrawLogBinding 实例
     * @param rootView 根视图
     * @return RvItemWithdrawLogBinding 实例
     */
    @NonNull
    public static RvItemWithdrawLogBinding bind(@NonNull View rootView) {
        // 标题
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogTitle);
        // Each lookup that finds nothing throws at once, so only the first missing id is reported
        // per call.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogTitle));
        }

        // 日期
        TextView dateView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogDate);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogDate));
        }

        // 金额
        TextView amountView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogAmount);
        if (amountView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogAmount));
        }

        // 状态
        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogStatus);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogStatus));
        }

        // 备注
        TextView remarkView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogRemark);
        if (remarkView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogRemark));
        }

        // 订单ID
        TextView orderIdView = ViewBindings.findChildViewById(rootView, R.id.withdrawLogOrderId);
        // tvAccount ends up holding the view with id withdrawLogOrderId.
        if (orderIdView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.withdrawLogOrderId));
        }

        // The cast of rootView to LinearLayout comes only after all six lookups succeed, and
        // throws ClassCastException for a root of another type.
        return new RvItemWithdrawLogBinding(
                (LinearLayout) rootView,
                titleView,
                dateView,
                amountView,
                statusView,
                remarkView,
                orderIdView);
    }
}
