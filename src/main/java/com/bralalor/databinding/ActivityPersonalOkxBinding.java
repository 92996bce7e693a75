/*
 * Holds a title bar and two TextViews as public final fields, each set once in the constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_personal_okx.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPersonalOkxBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView mainlandLinkText;

    public final android.widget.TextView overseasLinkText;

    public ActivityPersonalOkxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView mainlandLinkText
        , android.widget.TextView overseasLinkText) {
        // mainlandLinkText and overseasLinkText share a type, so only argument order tells them
        // apart; a swapped call compiles and the two texts trade places.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mainlandLinkText = mainlandLinkText;
        this.overseasLinkText = overseasLinkText;
    }
}
