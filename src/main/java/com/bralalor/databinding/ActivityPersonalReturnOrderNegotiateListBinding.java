/*
 * Holds two final view handles, a footer view and a RecyclerView. A concrete subclass passes them
 * once to the constructor, after ViewDataBinding receives the component, root and observed-field
 * count.
 */
package com.bralalor.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the negotiation log screen's views.
 */
public abstract class ActivityPersonalReturnOrderNegotiateListBinding extends ViewDataBinding {

    @NonNull public final View footerView;
    @NonNull public final RecyclerView recyclerView;

    /**
     * The order matches bindings slots 1 and 2.
     */
    public ActivityPersonalReturnOrderNegotiateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View footerView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.recyclerView = recyclerView;
    }
}
