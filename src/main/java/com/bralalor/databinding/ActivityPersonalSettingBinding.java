/*
 * Holds final handles to the personal setting screen's views: the title bar, row layouts, text and
 * image views, and the delete account button. The constructor sets them all once, after
 * ViewDataBinding receives the component, root and observed-field count. Unlike the other bindings
 * here, the fields carry no @NonNull annotation, and nothing in the class checks the views it is
 * given.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_personal_setting.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned only in the constructor, so the held views cannot be
     * swapped after construction.
     */
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.LinearLayout layoutAvatar;

    public final android.widget.ImageView ivAvatar;

    public final android.widget.LinearLayout layoutName;

    public final android.widget.TextView tvNickname;

    public final android.widget.TextView tvMobile;

    public final android.widget.LinearLayout layoutGender;

    public final android.widget.TextView tvGender;

    public final android.widget.LinearLayout layoutBirthday;

    public final android.widget.TextView tvBirthday;

    public final android.widget.LinearLayout layoutTwou;

    public final android.widget.TextView tvTwouAccid;

    public final android.widget.LinearLayout layoutOkxUid;

    public final android.widget.TextView tvOkxUid;

    public final android.widget.TextView tvCreateTime;

    public final android.widget.TextView tvLastVisitTime;

    public final android.widget.Button btnDeleteAccount;

    /**
     * Parameters arrive in the same order as the fields. A subclass building from a bindings array
     * must cast its slots in this order: 17 views after the three base arguments.
     */
    public ActivityPersonalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.LinearLayout layoutAvatar
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout layoutName
        , android.widget.TextView tvNickname
        , android.widget.TextView tvMobile
        , android.widget.LinearLayout layoutGender
        , android.widget.TextView tvGender
        , android.widget.LinearLayout layoutBirthday
        , android.widget.TextView tvBirthday
        , android.widget.LinearLayout layoutTwou
        , android.widget.TextView tvTwouAccid
        , android.widget.LinearLayout layoutOkxUid
        , android.widget.TextView tvOkxUid
        , android.widget.TextView tvCreateTime
        , android.widget.TextView tvLastVisitTime
        , android.widget.Button btnDeleteAccount) {
        // Java requires the superclass call first, which hands the root and component to
        // ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.layoutAvatar = layoutAvatar;
        this.ivAvatar = ivAvatar;
        this.layoutName = layoutName;
        this.tvNickname = tvNickname;
        this.tvMobile = tvMobile;
        this.layoutGender = layoutGender;
        this.tvGender = tvGender;
        this.layoutBirthday = layoutBirthday;
        this.tvBirthday = tvBirthday;
        this.layoutTwou = layoutTwou;
        this.tvTwouAccid = tvTwouAccid;
        this.layoutOkxUid = layoutOkxUid;
        this.tvOkxUid = tvOkxUid;
        this.tvCreateTime = tvCreateTime;
        this.tvLastVisitTime = tvLastVisitTime;
        this.btnDeleteAccount = btnDeleteAccount;
    }
}
