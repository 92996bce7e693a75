/*
 * Holds four final views of the recharge layout: a separator, the title bar, an amount EditText
 * and a submit button. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores them in the order the Impl casts slots 1 to 4.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_recharge.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
    public final android.view.View separatorView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.EditText amountEdit;

    public final android.widget.Button submitButton;

    public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View separatorView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.EditText amountEdit
        , android.widget.Button submitButton) {
        // The Impl passes 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.titleBar = titleBar;
        this.amountEdit = amountEdit;
        this.submitButton = submitButton;
    }
}
