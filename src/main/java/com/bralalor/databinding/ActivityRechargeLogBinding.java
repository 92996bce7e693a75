/*
 * Holds four final views of the recharge log layout: a footer view, the title bar, a
 * SmartRefreshLayout and the RecyclerView it holds for the list. The constructor forwards the
 * component, root and local field count to ViewDataBinding and then stores the views in the order
 * the Impl passes slots 1 to 4.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_recharge_log.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityRechargeLogBinding extends ViewDataBinding {
    public final android.view.View footerView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityRechargeLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View footerView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The Impl passes 0 as the local field count because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
