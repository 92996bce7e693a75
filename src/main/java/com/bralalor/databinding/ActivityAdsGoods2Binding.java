/*
 * Declares the five views of the topic goods layout as final public fields, each set once by the
 * constructor after the superclass call.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the goods list of one topic; the Impl passes them in this order.
 */
public abstract class ActivityAdsGoods2Binding extends ViewDataBinding {
  public final View bgView;

  public final ScrollView scrollView;

  public final RecyclerView recyclerView;

  public final View statusBarView;

  public final MyTitleBar titleBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0. bgView and
   * statusBarView are typed as plain View, so any view type is accepted in those slots.
   */
  public ActivityAdsGoods2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ScrollView scrollView, RecyclerView recyclerView, View statusBarView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }
}
