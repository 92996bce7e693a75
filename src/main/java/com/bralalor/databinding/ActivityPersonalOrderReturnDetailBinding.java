/*
 * Declares typed handles for the refund detail screen's views as final fields. The single
 * constructor fills them once, after the binding component, root and observed-field count reach
 * ViewDataBinding. A concrete subclass supplies the views in parameter order, so that order must
 * stay aligned with how the subclass reads its bindings array.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralalor.ui.widget.StatusBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the refund detail screen's views.
 */
public abstract class ActivityPersonalOrderReturnDetailBinding extends ViewDataBinding {

    /**
     * statusBar is typed as a plain View and titleBar as StatusBarView, so only View-level members
     * are reachable through statusBar without a cast.
     */
    @NonNull public final View statusBar;
    @NonNull public final StatusBarView titleBar;
    @NonNull public final TextView tvStatusName;
    @NonNull public final ImageView ivGoodsImage;
    @NonNull public final TextView tvGoodsName;
    @NonNull public final TextView tvSkuName;
    @NonNull public final TextView tvGoodsMoney;
    @NonNull public final TextView tvGoodsNum;
    @NonNull public final TextView tvApplyMoney;
    @NonNull public final LinearLayout layoutActualRefund;
    @NonNull public final TextView tvActualRefundMoney;
    @NonNull public final TextView tvRefundType;
    @NonNull public final TextView tvReason;
    @NonNull public final TextView tvRefundNo;
    @NonNull public final TextView tvCreateTime;
    @NonNull public final TextView tvRemark;
    @NonNull public final TextView tvShopReason;
    /**
     * Typed as TextView, so only TextView members are available through this field.
     */
    @NonNull public final TextView btnNegotiateList;

    /**
     * The subclass passes 0 for _localFieldCount, matching a layout with nothing observed.
     */
    public ActivityPersonalOrderReturnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBar
        , StatusBarView titleBar
        , TextView tvStatusName
        , ImageView ivGoodsImage
        , TextView tvGoodsName
        , TextView tvSkuName
        , TextView tvGoodsMoney
        , TextView tvGoodsNum
        , TextView tvApplyMoney
        , LinearLayout layoutActualRefund
        , TextView tvActualRefundMoney
        , TextView tvRefundType
        , TextView tvReason
        , TextView tvRefundNo
        , TextView tvCreateTime
        , TextView tvRemark
        , TextView tvShopReason
        , TextView btnNegotiateList
    ) {
        // Java requires the superclass call first; the 18 views are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvStatusName = tvStatusName;
        this.ivGoodsImage = ivGoodsImage;
        this.tvGoodsName = tvGoodsName;
        this.tvSkuName = tvSkuName;
        this.tvGoodsMoney = tvGoodsMoney;
        this.tvGoodsNum = tvGoodsNum;
        this.tvApplyMoney = tvApplyMoney;
        this.layoutActualRefund = layoutActualRefund;
        this.tvActualRefundMoney = tvActualRefundMoney;
        this.tvRefundType = tvRefundType;
        this.tvReason = tvReason;
        this.tvRefundNo = tvRefundNo;
        this.tvCreateTime = tvCreateTime;
        this.tvRemark = tvRemark;
        this.tvShopReason = tvShopReason;
        this.btnNegotiateList = btnNegotiateList;
    }
}
