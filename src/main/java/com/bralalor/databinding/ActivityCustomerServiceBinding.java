/*
 * Keeps final references to the nine views of the customer service form, from statusBarView to
 * btnSubmit, supplied once by a subclass constructor.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_customer_service.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
    public final android.view.View statusBarView;

    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    /**
     * The Spinner, EditText, ImageView and CheckBox fields are plain widgets. Reading or writing
     * their input is left to the code that holds this binding.
     */
    public final android.widget.Spinner spinnerType;

    public final android.widget.EditText etName;

    public final android.widget.EditText etPhone;

    public final android.widget.EditText etQuestion;

    public final android.widget.ImageView ivUpload;

    public final android.widget.CheckBox cbUpdateReply;

    public final android.widget.Button btnSubmit;

    /**
     * Each parameter lands in the field of the same name after ViewDataBinding receives the
     * component, root and observable-field count. Nulls pass through unchanged.
     */
    public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View statusBarView
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.Spinner spinnerType
        , android.widget.EditText etName
        , android.widget.EditText etPhone
        , android.widget.EditText etQuestion
        , android.widget.ImageView ivUpload
        , android.widget.CheckBox cbUpdateReply
        , android.widget.Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.spinnerType = spinnerType;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etQuestion = etQuestion;
        this.ivUpload = ivUpload;
        this.cbUpdateReply = cbUpdateReply;
        this.btnSubmit = btnSubmit;
    }
}
