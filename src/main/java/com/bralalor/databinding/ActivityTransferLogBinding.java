/*
 * Holds typed references to the transfer log screen: a RecyclerView, a separator view and the
 * title bar, given once by the subclass.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityTransferLogBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View separatorView;

  public final MyTitleBar titleBar;

  public ActivityTransferLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View separatorView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.titleBar = titleBar;
  }
}
