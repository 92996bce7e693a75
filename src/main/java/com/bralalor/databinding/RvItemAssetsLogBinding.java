/*
 * Binds one asset log row inflated from the n1 layout, exposing the LinearLayout root and four
 * TextViews: token name, operation type, amount and creation time. The inflate overloads create
 * the view and delegate to bind. bind checks the four IDs in the order listed, throws on the first
 * one absent, and casts the root.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of n1.xml, written by hand in the style of the generated ones.
 */
public final class RvItemAssetsLogBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tokenName;
    public final android.widget.TextView operationType;
    public final android.widget.TextView amount;
    public final android.widget.TextView createTime;

    private RvItemAssetsLogBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tokenName, android.widget.TextView operationType, android.widget.TextView amount, android.widget.TextView createTime) {
        this.rootLayout = rootLayout;
        this.tokenName = tokenName;
        this.operationType = operationType;
        this.amount = amount;
        this.createTime = createTime;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemAssetsLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemAssetsLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the row layout params from that
        // parent while keeping the row, not the parent, as the returned view.
        View v = inflater.inflate(R.layout.n1, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * The checks run token_name, operation_type, amount, then create_time; if operation_type is
     * missing, for instance, the NullPointerException names operation_type and neither amount nor
     * create_time is looked up.
     */
    public static RvItemAssetsLogBinding bind(View v) {
        int id;
        id = R.id.token_name;
        android.widget.TextView tokenName = ViewBindings.findChildViewById(v, id);
        if (tokenName == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.operation_type;
        android.widget.TextView operationType = ViewBindings.findChildViewById(v, id);
        if (operationType == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.amount;
        android.widget.TextView amount = ViewBindings.findChildViewById(v, id);
        if (amount == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.create_time;
        android.widget.TextView createTime = ViewBindings.findChildViewById(v, id);
        if (createTime == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        // The cast to LinearLayout requires the n1 layout's root element to be one.
        return new RvItemAssetsLogBinding((android.widget.LinearLayout) v, tokenName, operationType, amount, createTime);
    }
}
