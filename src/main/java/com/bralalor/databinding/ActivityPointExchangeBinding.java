/*
 * Holds the eleven views of the point exchange layout as final fields: a separator and title bar,
 * balance, hint, tip and unit texts, the amount EditText, a RadioGroup with two RadioButtons, and
 * the submit button. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view. The Impl casts slots 1 to 11 into these parameters in
 * exactly this order, so reordering them here alone puts views in the wrong fields or fails a
 * cast.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_point_exchange.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPointExchangeBinding extends ViewDataBinding {
    public final android.view.View separatorView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView balanceText;

    public final android.widget.EditText etExchangeAmount;

    public final android.widget.TextView hintText;

    public final android.widget.RadioGroup radioGroup;

    /**
     * radioOne and radioTwo are exposed separately from radioGroup, so callers can set or read
     * each button directly.
     */
    public final android.widget.RadioButton radioOne;

    public final android.widget.RadioButton radioTwo;

    public final android.widget.TextView tipText;

    public final android.widget.TextView unitText;

    public final android.widget.Button submitButton;

    public ActivityPointExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View separatorView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView balanceText
        , android.widget.EditText etExchangeAmount
        , android.widget.TextView hintText
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioButton radioOne
        , android.widget.RadioButton radioTwo
        , android.widget.TextView tipText
        , android.widget.TextView unitText
        , android.widget.Button submitButton) {
        // The superclass constructor has to run before any field is assigned, and the Impl passes
        // 0 as the local field count because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.titleBar = titleBar;
        this.balanceText = balanceText;
        this.etExchangeAmount = etExchangeAmount;
        this.hintText = hintText;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.tipText = tipText;
        this.unitText = unitText;
        this.submitButton = submitButton;
    }
}
