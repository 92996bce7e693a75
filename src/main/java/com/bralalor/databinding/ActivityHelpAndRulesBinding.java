/*
 * Holds final references to the anchor view, title bar, SwipeRefreshLayout and RecyclerView of the
 * help and rules screen, set once by a subclass constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_help_and_rules.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityHelpAndRulesBinding extends ViewDataBinding {
    public final android.view.View anchorView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    /**
     * This is the AndroidX SwipeRefreshLayout, whereas other screens' bindings use
     * SmartRefreshLayout, so refresh handling here goes through a different API.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores the arguments as given after passing the component, root and observable-field count
     * up to ViewDataBinding.
     */
    public ActivityHelpAndRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View anchorView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.titleBar = titleBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
