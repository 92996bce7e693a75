/*
 * Keeps a title bar, one ImageView and three TextViews as final fields, copied from the
 * constructor arguments of the same names.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_personal_medal.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityPersonalMedalBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar titleBar;

    public final android.widget.ImageView medalIcon;

    /**
     * medalName, medalMemo and medalTime are three TextViews in a row, so nothing but the
     * parameter names checks their order in a call.
     */
    public final android.widget.TextView medalName;

    public final android.widget.TextView medalMemo;

    public final android.widget.TextView medalTime;

    public ActivityPersonalMedalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar titleBar
        , android.widget.ImageView medalIcon
        , android.widget.TextView medalName
        , android.widget.TextView medalMemo
        , android.widget.TextView medalTime) {
        // No null check is made on any argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.medalIcon = medalIcon;
        this.medalName = medalName;
        this.medalMemo = medalMemo;
        this.medalTime = medalTime;
    }
}
