/*
 * Holds the refund list screen's four final view handles: a status bar view, a SmartRefreshLayout,
 * a RecyclerView and an emptyView TextView. A concrete subclass passes all four once to the
 * constructor.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the refund list screen's views.
 */
public abstract class ActivityPersonalReturnOrderBinding extends ViewDataBinding {

    @NonNull public final View statusBar;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyView;

    /**
     * The order must match how the subclass casts bindings slots 1 to 4.
     */
    public ActivityPersonalReturnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBar
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
