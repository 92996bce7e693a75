/*
 * Wraps an already inflated wallet coin log row with four text views. bind searches rootView's
 * children by resource id, throws NullPointerException naming the first id it cannot find, and
 * then builds the binding with the root cast to LinearLayout. The constructor keeps each view in a
 * public final field, and getRoot returns the stored root. Callers then set the date, type, amount
 * and balance text through those fields.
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
 * 钱包币种记录项目 ViewBinding 类
 * 对应布局文件: rv_item_wallet_coin_log.xml
 */
public final class RvItemWalletCoinLogBinding implements ViewBinding {

    // 根布局 - 钱包币种记录项目
    public final LinearLayout rootLayout;

    // 日期
    public final TextView dateView;
    // 类型
    public final TextView typeView;
    // 金额
    public final TextView amountView;
    // 余额
    public final TextView balanceView;

    // 构造函数
    public RvItemWalletCoinLogBinding(
            LinearLayout rootLayout,
            TextView dateView,
            TextView typeView,
            TextView amountView,
            TextView balanceView) {
        // Values are stored unchecked; only bind guarantees they are non-null.
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.typeView = typeView;
        this.amountView = amountView;
        this.balanceView = balanceView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemWalletCoinLogBinding 实例
     * @param rootView 根视图
     * @return RvItemWalletCoinLogBinding 实例
     */
    @NonNull
    public static RvItemWalletCoinLogBinding bind(@NonNull View rootView) {
        // 日期
        TextView dateView = ViewBindings.findChildViewById(rootView, R.id.dateText);
        // Lookups go in a fixed order, and a missing id ends bind before any later id is searched.
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }

        // 类型
        TextView typeView = ViewBindings.findChildViewById(rootView, R.id.valueText);
        // typeView is filled from the view with id valueText.
        if (typeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.valueText));
        }

        // 金额
        TextView amountView = ViewBindings.findChildViewById(rootView, R.id.amountText);
        // amountView comes from amountText; in this layout the id valueText belongs to typeView.
        if (amountView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.amountText));
        }

        // 余额
        TextView balanceView = ViewBindings.findChildViewById(rootView, R.id.balanceText);
        if (balanceView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balanceText));
        }

        // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
        // only once every child has been found.
        return new RvItemWalletCoinLogBinding(
                (LinearLayout) rootView,
                dateView,
                typeView,
                amountView,
                balanceView);
    }
}
