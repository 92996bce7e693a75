/*
 * Holds the five views of the task list screen as final public fields, set once after the
 * ViewDataBinding constructor has run.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the task list screen; the Impl passes them in this order.
 */
public abstract class ActivityAppDownloadBinding extends ViewDataBinding {
  public final View contentView;

  public final MyTitleBar titleBar;

  public final LinearLayout llCategoryContainer;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * _localFieldCount passes through to ViewDataBinding unchanged, and
   * ActivityAppDownloadBindingImpl gives 0. contentView is typed only as View, so any view in that
   * slot is accepted.
   */
  public ActivityAppDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, MyTitleBar titleBar, LinearLayout llCategoryContainer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleBar = titleBar;
    this.llCategoryContainer = llCategoryContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
