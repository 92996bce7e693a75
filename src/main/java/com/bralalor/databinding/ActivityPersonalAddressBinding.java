/*
 * Holds four views of the personal address layout. The constructor hands the component, root and
 * field count to ViewDataBinding, then stores the saveText argument in addButton, addressList in
 * recyclerView, and the other two under their own names.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityPersonalAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final MyTitleBar titleBar;
    public ActivityPersonalAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView saveText, RecyclerView addressList, View statusBarView, MyTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = saveText;
        this.recyclerView = addressList;
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
    }
}
