/*
 * Stores three views of one layout for its subclass: the menuList argument goes in a, the
 * statusBarView argument in b, and titleBar under its own name, after the component, root and
 * observable field count are handed to ViewDataBinding.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView a;
    @NonNull
    public final View b;
    @NonNull
    public final MyTitleBar titleBar;
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView menuList, View statusBarView, MyTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = menuList;
        this.b = statusBarView;
        this.titleBar = titleBar;
    }
}
