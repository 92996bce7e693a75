/*
 * Declares typed handles for the order detail screen's views, one final field per view, so callers
 * can use them without findViewById lookups. The class is abstract. A concrete subclass finds each
 * view and passes them all to the single constructor, which hands the binding component, root and
 * observed-field count to ViewDataBinding and then stores the views. The parameter order must
 * match the order in which the subclass casts its bindings array; a mismatch puts a view in the
 * wrong field or fails a cast during construction.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import com.bralalor.ui.widget.StatusBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the order detail screen's views.
 */
public abstract class ActivityPersonalOrderDetailBinding extends ViewDataBinding {

    @NonNull public final StatusBarView topBar;
    @NonNull public final MyTitleBar titleBar;
    @NonNull public final ImageView ivStatus;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvExpressCompany;
    @NonNull public final TextView tvExpressNumber;
    @NonNull public final LinearLayout layoutAddress;
    @NonNull public final TextView tvTakerNameMobile;
    @NonNull public final TextView tvTakerAddress;
    @NonNull public final RecyclerView rvGoods;
    @NonNull public final TextView tvOrderNo;
    @NonNull public final TextView tvCopy;
    @NonNull public final TextView tvCreateTime;
    @NonNull public final TextView tvDeliveryType;
    @NonNull public final TextView tvGoodsMoney;
    @NonNull public final TextView tvDeliveryMoney;
    @NonNull public final TextView tvPayMoney;
    @NonNull public final LinearLayout layoutVoucher;
    @NonNull public final ImageView ivVoucher;
    @NonNull public final Button btnRefund;
    @NonNull public final Button btnConfirmReceipt;
    @NonNull public final Button btnPay;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observable tracking by
     * it. The concrete subclass passes 0 because this screen observes nothing.
     */
    public ActivityPersonalOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBarView topBar
        , MyTitleBar titleBar
        , ImageView ivStatus
        , TextView tvStatus
        , TextView tvExpressCompany
        , TextView tvExpressNumber
        , LinearLayout layoutAddress
        , TextView tvTakerNameMobile
        , TextView tvTakerAddress
        , RecyclerView rvGoods
        , TextView tvOrderNo
        , TextView tvCopy
        , TextView tvCreateTime
        , TextView tvDeliveryType
        , TextView tvGoodsMoney
        , TextView tvDeliveryMoney
        , TextView tvPayMoney
        , LinearLayout layoutVoucher
        , ImageView ivVoucher
        , Button btnRefund
        , Button btnConfirmReceipt
        , Button btnPay
    ) {
        // Java requires the superclass call first, so the 22 views are stored only after the base
        // binding holds the root and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.titleBar = titleBar;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
        this.tvExpressCompany = tvExpressCompany;
        this.tvExpressNumber = tvExpressNumber;
        this.layoutAddress = layoutAddress;
        this.tvTakerNameMobile = tvTakerNameMobile;
        this.tvTakerAddress = tvTakerAddress;
        this.rvGoods = rvGoods;
        this.tvOrderNo = tvOrderNo;
        this.tvCopy = tvCopy;
        this.tvCreateTime = tvCreateTime;
        this.tvDeliveryType = tvDeliveryType;
        this.tvGoodsMoney = tvGoodsMoney;
        this.tvDeliveryMoney = tvDeliveryMoney;
        this.tvPayMoney = tvPayMoney;
        this.layoutVoucher = layoutVoucher;
        this.ivVoucher = ivVoucher;
        this.btnRefund = btnRefund;
        this.btnConfirmReceipt = btnConfirmReceipt;
        this.btnPay = btnPay;
    }
}
