/*
 * Keeps final references to the title bar and the six views of the exchange form, from tokenView
 * to exchangeButton, set once by a subclass constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_exchange.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityExchangeBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView tokenView;

    public final android.widget.TextView maxText;

    public final android.widget.TextView rateText;

    /**
     * This is the only EditText among the fields. It is exposed as the raw widget, so reading and
     * parsing its text falls to the caller.
     */
    public final android.widget.EditText etInput;

    public final android.widget.TextView outputText;

    public final android.widget.Button exchangeButton;

    /**
     * Fields are assigned in parameter order after ViewDataBinding receives the component, root
     * and observable-field count.
     */
    public ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView tokenView
        , android.widget.TextView maxText
        , android.widget.TextView rateText
        , android.widget.EditText etInput
        , android.widget.TextView outputText
        , android.widget.Button exchangeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tokenView = tokenView;
        this.maxText = maxText;
        this.rateText = rateText;
        this.etInput = etInput;
        this.outputText = outputText;
        this.exchangeButton = exchangeButton;
    }
}
