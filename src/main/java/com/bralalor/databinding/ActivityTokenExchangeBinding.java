/*
 * Holds the token-exchange screen's eleven views as final fields, each set once from the
 * constructor. Besides the confirm button, it keeps the amount input, a separator, the label,
 * totals, rate and balance texts, the title bar, and plus and minus controls. The class binds no
 * data and observes nothing; it only stores what the subclass passes.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_token_exchange.xml, written by hand in the style of the generated ones; the parameters follow
 * the order its Impl passes them in.
 */
public abstract class ActivityTokenExchangeBinding extends ViewDataBinding {
    public final android.widget.Button btnConfirm;

    public final android.widget.EditText etExchangeAmount;

    public final android.view.View separatorView;

    public final android.widget.TextView tvLabel;

    public final android.widget.TextView tvFromTotal;

    public final android.widget.TextView tvExchangeRate;

    public final android.widget.TextView tvToTotal;

    public final android.widget.TextView tvBalance;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    /**
     * btnPlus and btnMinus are typed TextView, so only TextView methods are available through
     * them.
     */
    public final android.widget.TextView btnPlus;

    public final android.widget.TextView btnMinus;

    /**
     * Seven parameters are TextView, so swapping two of them still compiles and binds the wrong
     * view; keep the order in step with the subclass.
     */
    public ActivityTokenExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.EditText etExchangeAmount
        , android.view.View separatorView
        , android.widget.TextView tvLabel
        , android.widget.TextView tvFromTotal
        , android.widget.TextView tvExchangeRate
        , android.widget.TextView tvToTotal
        , android.widget.TextView tvBalance
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView btnPlus
        , android.widget.TextView btnMinus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etExchangeAmount = etExchangeAmount;
        this.separatorView = separatorView;
        this.tvLabel = tvLabel;
        this.tvFromTotal = tvFromTotal;
        this.tvExchangeRate = tvExchangeRate;
        this.tvToTotal = tvToTotal;
        this.tvBalance = tvBalance;
        this.titleBar = titleBar;
        this.btnPlus = btnPlus;
        this.btnMinus = btnMinus;
    }
}
