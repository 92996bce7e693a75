/*
 * Holds the title bar and submit button of the balance exchange screen as final fields, assigned
 * once by the subclass constructor without checks.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_balance_exchange_mmt.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityBalanceExchangeMmtBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar topBar;

    public final android.widget.Button btnSubmit;

    /**
     * The title bar comes first, then the button, matching slots 1 and 2 in the subclass casts.
     */
    public ActivityBalanceExchangeMmtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar topBar
        , android.widget.Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.btnSubmit = btnSubmit;
    }
}
