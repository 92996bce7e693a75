/*
 * Binds one withdrawal log row inflated from the t1 layout, holding its LinearLayout root and
 * TextViews for money, status and time. Every creation path ends in bind, which requires the three
 * IDs in order and casts the root, so a returned binding never has a null field.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of t1.xml, written by hand in the style of the generated ones.
 */
public final class RvItemM2rmbWithdrawLogBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;

    private RvItemM2rmbWithdrawLogBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tvMoney, android.widget.TextView tvStatus, android.widget.TextView tvTime) {
        this.rootLayout = rootLayout;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemM2rmbWithdrawLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemM2rmbWithdrawLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added only on request, keeping the row root as the view
        // passed to bind; attachToParent true with a null parent fails at addView.
        View v = inflater.inflate(R.layout.t1, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * The lookups run tv_money, tv_status, then tv_time; a missing tv_status, for example, throws
     * with its resource name and tv_time is not searched.
     */
    public static RvItemM2rmbWithdrawLogBinding bind(View v) {
        int id;
        id = R.id.tv_money;
        android.widget.TextView tvMoney = ViewBindings.findChildViewById(v, id);
        if (tvMoney == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_status;
        android.widget.TextView tvStatus = ViewBindings.findChildViewById(v, id);
        if (tvStatus == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_time;
        android.widget.TextView tvTime = ViewBindings.findChildViewById(v, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        // The root element of t1 must be a LinearLayout for this cast.
        return new RvItemM2rmbWithdrawLogBinding((android.widget.LinearLayout) v, tvMoney, tvStatus, tvTime);
    }
}
