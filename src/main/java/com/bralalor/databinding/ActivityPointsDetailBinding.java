/*
 * Keeps the points detail layout's views as final fields. One of them, dateFilter, is a nested
 * LayoutDateFilterBinding rather than a view. The constructor forwards the component, root and
 * local field count to ViewDataBinding and stores each argument. The Impl passes the views in the
 * parameter order shown here.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_points_detail.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPointsDetailBinding extends ViewDataBinding {
    public final android.view.View layoutTop;

    public final com.bralalor.ui.widget.MyTitleBar titleView;

    public final android.widget.TextView tvPoint;

    public final android.widget.TextView tvPointGet;

    /**
     * A binding object, not a view, so the filter's own views are reached through it.
     */
    public final LayoutDateFilterBinding dateFilter;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView rvLogs;

    public ActivityPointsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View layoutTop
        , com.bralalor.ui.widget.MyTitleBar titleView
        , android.widget.TextView tvPoint
        , android.widget.TextView tvPointGet
        , LayoutDateFilterBinding dateFilter
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvLogs) {
        // The Impl passes 0 as the local field count because no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.titleView = titleView;
        this.tvPoint = tvPoint;
        this.tvPointGet = tvPointGet;
        this.dateFilter = dateFilter;
        this.refreshLayout = refreshLayout;
        this.rvLogs = rvLogs;
    }
}
