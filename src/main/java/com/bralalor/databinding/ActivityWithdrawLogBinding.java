/*
 * Abstract holder for the withdraw-log screen's title bar, its SmartRefreshLayout pull-to-refresh
 * container and the RecyclerView inside it. A subclass constructor fills the holder once. The
 * fields are final, so callers read the same three views for the whole life of the binding.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_withdraw_log.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityWithdrawLogBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores each argument as given, with no null check, so the subclass alone decides which views
     * arrive in which field.
     */
    public ActivityWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
