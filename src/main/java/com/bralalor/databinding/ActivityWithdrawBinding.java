/*
 * Holds the withdraw screen's seventeen views as final fields, each set once from the constructor
 * in parameter order. The order is status bar and title bar, four summary TextViews, four
 * payment-channel CheckBoxes, then the amount, name and account inputs with their labels, a tip
 * text and the submit button. The class looks nothing up and binds no data.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_withdraw.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    public final android.view.View statusBarView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.TextView canWithdrawText;

    public final android.widget.TextView scaleText;

    public final android.widget.TextView todayIncomeText;

    public final android.widget.TextView allIncomeText;

    /**
     * The four channel choices are separate CheckBoxes with nothing in this class grouping them,
     * so keeping only one checked is left to whoever uses the binding.
     */
    public final android.widget.CheckBox alipayCheck;

    public final android.widget.CheckBox wechatCheck;

    public final android.widget.CheckBox channel2Check;

    public final android.widget.CheckBox channel3Check;

    public final android.widget.EditText amountInput;

    public final android.widget.TextView nameLabel;

    public final android.widget.EditText nameInput;

    public final android.widget.TextView accountLabel;

    public final android.widget.EditText accountInput;

    public final android.widget.TextView tipText;

    public final android.widget.Button submitButton;

    /**
     * The parameters include seven TextViews, four CheckBoxes and three EditTexts. A swapped pair
     * of the same type still compiles, so the argument order must match the subclass exactly.
     */
    public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View statusBarView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.TextView canWithdrawText
        , android.widget.TextView scaleText
        , android.widget.TextView todayIncomeText
        , android.widget.TextView allIncomeText
        , android.widget.CheckBox alipayCheck
        , android.widget.CheckBox wechatCheck
        , android.widget.CheckBox channel2Check
        , android.widget.CheckBox channel3Check
        , android.widget.EditText amountInput
        , android.widget.TextView nameLabel
        , android.widget.EditText nameInput
        , android.widget.TextView accountLabel
        , android.widget.EditText accountInput
        , android.widget.TextView tipText
        , android.widget.Button submitButton) {
        // The base has to be initialised first; after the assignments below, every view field
        // holds its final value.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.canWithdrawText = canWithdrawText;
        this.scaleText = scaleText;
        this.todayIncomeText = todayIncomeText;
        this.allIncomeText = allIncomeText;
        this.alipayCheck = alipayCheck;
        this.wechatCheck = wechatCheck;
        this.channel2Check = channel2Check;
        this.channel3Check = channel3Check;
        this.amountInput = amountInput;
        this.nameLabel = nameLabel;
        this.nameInput = nameInput;
        this.accountLabel = accountLabel;
        this.accountInput = accountInput;
        this.tipText = tipText;
        this.submitButton = submitButton;
    }
}
