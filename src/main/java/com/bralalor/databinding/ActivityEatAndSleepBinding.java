package com.bralalor.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds the views of the meal and sleep reminder screen; the Impl passes them in this order.
 */
public abstract class ActivityEatAndSleepBinding extends ViewDataBinding {
  public final View statusBarView;

  public final MyTitleBar titleBar;

  public final RecyclerView recyclerView;

  /**
   * The Impl passes slots 1, 2 and 3 here. The int goes to ViewDataBinding as the number of
   * observed fields, which is 0 for this screen.
   */
  public ActivityEatAndSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, MyTitleBar titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }
}
