/*
 * Holds typed references to a task submit record screen: a list inside a SmartRefreshLayout, under
 * a title bar and a separator view. The subclass supplies the views once, in constructor order.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTaskSubmitRecordBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View topBar;

  public final SmartRefreshLayout refreshLayout;

  public final MyTitleBar titleBar;

  /**
   * The subclass fills separatorView from the separator_view slot, and the constructor stores it
   * in topBar.
   */
  public ActivityTaskSubmitRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View separatorView,
      SmartRefreshLayout refreshLayout, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = separatorView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
