package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds typed references to the Av watch screen: a RecyclerView, a separator view and the title
 * bar. A subclass supplies these views once, in constructor order, and they stay fixed because the
 * fields are final.
 */
public abstract class ActivityWatchAvBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View separatorView;

  public final MyTitleBar titleBar;

  public ActivityWatchAvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View separatorView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.titleBar = titleBar;
  }
}
