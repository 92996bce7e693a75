/*
 * Exposes the assets screen's title bar, under the name contentView, and its recycler view as
 * final fields set by the constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_assets.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityAssetsBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar contentView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * ActivityAssetsBindingImpl passes 0 local fields and then slots 1 and 2 in this order.
     */
    public ActivityAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar contentView
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
}
