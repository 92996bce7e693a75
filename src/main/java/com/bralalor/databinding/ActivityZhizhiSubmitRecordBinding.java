/*
 * Abstract holder for the submission list screen: a status-bar spacer, title bar,
 * SmartRefreshLayout, RecyclerView and a TextView used as the empty view. The subclass fills the
 * final fields once, so callers can switch between list and empty view through fixed references.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the ZhiZhi submission list; the Impl passes them in this order.
 */
public abstract class ActivityZhizhiSubmitRecordBinding extends ViewDataBinding {
  public final View statusBarView;

  public final MyTitleBar titleBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  /**
   * Assigns each parameter to the field of the same name in the order given, with no null check;
   * the subclass must pass the views in exactly this order.
   */
  public ActivityZhizhiSubmitRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, MyTitleBar titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }
}
