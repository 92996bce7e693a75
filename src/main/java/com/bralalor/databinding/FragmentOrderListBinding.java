/*
 * Holds the order list layout's view references, set once in the constructor after ViewDataBinding
 * is initialised. Two parameters are stored under different names: rlGoodsList becomes emptyView,
 * and relativeLayout, a SmartRefreshLayout, becomes refreshLayout.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
    
    /**
     * Subclasses pass views by position, so the parameter order fixes which slot feeds which
     * field.
     */
    public FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView4
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , android.widget.RelativeLayout rlGoodsList
    , com.scwang.smart.refresh.layout.SmartRefreshLayout relativeLayout
    , android.widget.TextView textView109
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.recyclerView = recyclerView;
        this.emptyView = rlGoodsList;
        this.refreshLayout = relativeLayout;
        this.textView109 = textView109;
    }
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView textView109;
}
