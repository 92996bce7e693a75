/*
 * Holds final references to the views and the nested date-filter binding of the balance detail
 * screen, each filled once by a subclass constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_balance_detail.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityBalanceDetailBinding extends ViewDataBinding {
    public final android.view.View topBar;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView tvBalance;

    /**
     * This field is a nested binding, not a view, so the filter's inner views are reached through
     * it.
     */
    public final LayoutDateFilterBinding dateFilter;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Passes the component, root and observable-field count straight to ViewDataBinding, then
     * stores each argument unchanged in the field of the same name.
     */
    public ActivityBalanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topBar
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView tvBalance
        , LayoutDateFilterBinding dateFilter
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
        this.dateFilter = dateFilter;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
