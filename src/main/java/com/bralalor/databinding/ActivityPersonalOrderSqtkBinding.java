/*
 * Holds four final view handles (a status bar view, two panels and a list), which a concrete
 * subclass passes in once through the constructor. The handles are stored after ViewDataBinding
 * receives the component, root and observed-field count.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the refund type choice screen's views.
 */
public abstract class ActivityPersonalOrderSqtkBinding extends ViewDataBinding {

    @NonNull public final View statusBar;
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;
    @NonNull public final RecyclerView orderList;

    /**
     * The parameter order matches bindings slots 1 to 4 as the subclass casts them.
     */
    public ActivityPersonalOrderSqtkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBar
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , RecyclerView orderList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.orderList = orderList;
    }
}
