/*
 * Holds final references to a top view, the title bar and a WebView for the hybrid screen, set
 * once through the constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_hybrid.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityHybridBinding extends ViewDataBinding {
    public final android.view.View top;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.webkit.WebView web;

    /**
     * WebView settings, clients and page loading are left to the caller; this constructor only
     * stores the three views.
     */
    public ActivityHybridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View top
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.webkit.WebView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
        this.titleBar = titleBar;
        this.web = web;
    }
}
