/*
 * Holds typed references to the six text views of one recharge-log row under its LinearLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves each view by id and stops with the id's resource name when one is absent. A row can be
 * inflated with a parent for its layout params, or bound from a view that already exists.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of item_recharge_log.xml, written by hand in the style of the generated ones.
 */
public final class RvItemRechargeLogBinding implements ViewBinding {

    /**
     * Root of the row; bind casts the bound view to LinearLayout, so item_recharge_log's top
     * element must be one or bind throws ClassCastException.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvOrderNo;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvChannel;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvMemo;

    private RvItemRechargeLogBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tvOrderNo, android.widget.TextView tvMoney, android.widget.TextView tvChannel, android.widget.TextView tvStatus, android.widget.TextView tvTime, android.widget.TextView tvMemo) {
        this.rootLayout = rootLayout;
        this.tvOrderNo = tvOrderNo;
        this.tvMoney = tvMoney;
        this.tvChannel = tvChannel;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvMemo = tvMemo;
    }

    /**
     * Returns the LinearLayout type itself; Java's covariant return keeps this compatible with
     * ViewBinding's View-returning getRoot.
     */
    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    public static RvItemRechargeLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemRechargeLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply the root's layout params, while
        // the addView below decides attachment on its own.
        View v = inflater.inflate(R.layout.item_recharge_log, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Each id is searched among v's descendants in declaration order; the first one missing ends
     * binding with a NullPointerException naming that id. For example, a layout lacking tv_memo
     * fails only after the other five are found.
     */
    public static RvItemRechargeLogBinding bind(View v) {
        int id;
        id = R.id.tv_order_no;
        android.widget.TextView tvOrderNo = ViewBindings.findChildViewById(v, id);
        if (tvOrderNo == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_money;
        android.widget.TextView tvMoney = ViewBindings.findChildViewById(v, id);
        if (tvMoney == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_channel;
        android.widget.TextView tvChannel = ViewBindings.findChildViewById(v, id);
        if (tvChannel == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_status;
        android.widget.TextView tvStatus = ViewBindings.findChildViewById(v, id);
        if (tvStatus == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_time;
        android.widget.TextView tvTime = ViewBindings.findChildViewById(v, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_memo;
        android.widget.TextView tvMemo = ViewBindings.findChildViewById(v, id);
        if (tvMemo == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return new RvItemRechargeLogBinding((android.widget.LinearLayout) v, tvOrderNo, tvMoney, tvChannel, tvStatus, tvTime, tvMemo);
    }
}
