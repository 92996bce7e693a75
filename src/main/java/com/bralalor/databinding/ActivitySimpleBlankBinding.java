package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_simple_blank.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivitySimpleBlankBinding extends ViewDataBinding {
    /**
     * titleBar is a plain View from R.id.title_bar, and toolbar is the MyTitleBar from
     * R.id.toolbar, in slots 1 and 2.
     */
    public final android.view.View titleBar;

    public final com.bralalor.ui.widget.MyTitleBar toolbar;

    public ActivitySimpleBlankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View titleBar
        , com.bralalor.ui.widget.MyTitleBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }
}
