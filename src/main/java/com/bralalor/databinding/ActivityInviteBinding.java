/*
 * Holds four views as public final fields: a title bar, an image, a text and a button, each set
 * once through the constructor and never reassigned.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_invite.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
    public final com.bralalor.ui.widget.MyTitleBar top;

    public final android.widget.ImageView qr;

    public final android.widget.TextView mobile;

    public final android.widget.Button save;

    public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bralalor.ui.widget.MyTitleBar top
        , android.widget.ImageView qr
        , android.widget.TextView mobile
        , android.widget.Button save) {
        // Each argument lands in the field of the same name. The constructor makes no null check,
        // so a view the layout lacks stays null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
        this.qr = qr;
        this.mobile = mobile;
        this.save = save;
    }
}
