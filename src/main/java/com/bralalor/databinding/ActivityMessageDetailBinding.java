/*
 * Holds the seven views of the message detail layout in final fields. The constructor passes the
 * binding component, root view and observable field count up to ViewDataBinding, then stores each
 * view argument in the field of the same name.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final MyTitleBar titleBar;
    @NonNull
    public final TextView tvContent;
    /**
     * Subclasses must pass views in this parameter order, and the Impl fills it from slots 5, 6,
     * 1, 4, 3, 2 and 7.
     */
    public ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, FrameLayout contentContainer, View statusBarView, TextView titleText
        , TextView timeText, MyTitleBar titleBar, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.statusBarView = statusBarView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
    }
}
