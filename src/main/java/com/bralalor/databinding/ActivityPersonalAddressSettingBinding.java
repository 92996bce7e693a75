/*
 * Keeps eight views as final fields: two TextViews, three EditTexts, a plain View, a Switch and
 * the MyTitleBar, each set once from the constructor argument of the same name.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_personal_address_setting.xml, written by hand in the style of the generated ones; the parameters follow
 * the order its Impl passes them in.
 */
public abstract class ActivityPersonalAddressSettingBinding extends ViewDataBinding {
    /**
     * This field is typed TextView, the same as regionText, so the compiler cannot tell the two
     * apart in a call.
     */
    public final android.widget.TextView saveButton;

    /**
     * nameEdit, mobileEdit and detailAddressEdit are all EditTexts, and the first two are adjacent
     * parameters, so a swapped call compiles and crosses the form fields.
     */
    public final android.widget.EditText nameEdit;

    public final android.widget.EditText mobileEdit;

    public final android.view.View statusBarView;

    public final android.widget.Switch defaultSwitch;

    public final android.widget.EditText detailAddressEdit;

    public final android.widget.TextView regionText;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public ActivityPersonalAddressSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView saveButton
        , android.widget.EditText nameEdit
        , android.widget.EditText mobileEdit
        , android.view.View statusBarView
        , android.widget.Switch defaultSwitch
        , android.widget.EditText detailAddressEdit
        , android.widget.TextView regionText
        , com.bralalor.ui.widget.MyTitleBar titleBar) {
        // These fields carry no null annotations, and no check is made on the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.mobileEdit = mobileEdit;
        this.statusBarView = statusBarView;
        this.defaultSwitch = defaultSwitch;
        this.detailAddressEdit = detailAddressEdit;
        this.regionText = regionText;
        this.titleBar = titleBar;
    }
}
