package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

/**
 * Views of the layout with an ad container. The constructor stores them unchanged, in the order
 * a (ad container), b (status bar view), titleBar.
 */
public abstract class ActivityPerrollGdtBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final View b;
    @NonNull
    public final MyTitleBar titleBar;
    public ActivityPerrollGdtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, View statusBarView, MyTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = adContainer;
        this.b = statusBarView;
        this.titleBar = titleBar;
    }
}
