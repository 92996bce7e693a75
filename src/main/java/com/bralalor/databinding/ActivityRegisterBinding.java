/*
 * Declares the register screen's typed view fields and fills each one once, from the constructor,
 * with views the subclass has already looked up. The class does no lookup itself:
 * ActivityRegisterBindingImpl casts entries of the mapBindings array and passes them here. The
 * parameters run alphabetically by field name, not in the layout's slot order, so slot 15
 * (btnRegister) comes first and slot 1 (ivBack) comes eleventh. Every field is final, so callers
 * read the views directly and can never reassign them.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the register screen's views, in the parameter order ActivityRegisterBindingImpl passes them.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final CheckBox cbShowConfirmPassword;
    @NonNull
    public final CheckBox cbShowPassword;
    @NonNull
    public final EditText etCaptchaCode;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etRefereeMobile;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivVerifyCode;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because this layout
     * observes nothing. Six parameters are EditText and four are TextView, so swapping two of the
     * same type still compiles and silently binds the wrong view.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister, CheckBox cbAgreement, CheckBox cbShowConfirmPassword, CheckBox cbShowPassword
        , EditText etCaptchaCode, EditText etConfirmPassword, EditText etMobile, EditText etNickname
        , EditText etPassword, EditText etRefereeMobile, ImageView ivBack, ImageView ivVerifyCode
        , TextView tvAgreement, TextView tvLogin, TextView tvPrivacy, TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cbAgreement = cbAgreement;
        this.cbShowConfirmPassword = cbShowConfirmPassword;
        this.cbShowPassword = cbShowPassword;
        this.etCaptchaCode = etCaptchaCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etMobile = etMobile;
        this.etNickname = etNickname;
        this.etPassword = etPassword;
        this.etRefereeMobile = etRefereeMobile;
        this.ivBack = ivBack;
        this.ivVerifyCode = ivVerifyCode;
        this.tvAgreement = tvAgreement;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
