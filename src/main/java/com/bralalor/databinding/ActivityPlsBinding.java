/*
 * Keeps four final view references for its layout, each assigned once by the constructor. The Impl
 * casts slots 1 to 4 into the parameters in this exact order.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_pls.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPlsBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView tvStatus;

    public final android.widget.TextView tvExpiry;

    public final android.widget.TextView tvQa;

    public ActivityPlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView tvStatus
        , android.widget.TextView tvExpiry
        , android.widget.TextView tvQa) {
        // The Impl passes 0 as the local field count because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvStatus = tvStatus;
        this.tvExpiry = tvExpiry;
        this.tvQa = tvQa;
    }
}
