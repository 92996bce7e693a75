/*
 * Keeps final references to the views of the assets detail screen plus one nested layout binding,
 * so callers can reach them without repeated lookups. A subclass supplies every reference once,
 * through the constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_assets_detail.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityAssetsDetailBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView a;

    public final android.view.View b;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout c;

    public final android.widget.TextView d;

    public final android.widget.TextView e;

    public final com.bralalor.ui.widget.MyTitleBar f;

    public final android.widget.TextView g;

    /**
     * Unlike the other fields, this one holds a binding rather than a view, so the included
     * layout's own views are reached through it.
     */
    public final LayoutAssetsDateFilterBinding h;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding first, then stores
     * each argument as given, nulls included.
     */
    public ActivityAssetsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView a
        , android.view.View b
        , com.scwang.smart.refresh.layout.SmartRefreshLayout c
        , android.widget.TextView d
        , android.widget.TextView e
        , com.bralalor.ui.widget.MyTitleBar f
        , android.widget.TextView g
        , LayoutAssetsDateFilterBinding h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
