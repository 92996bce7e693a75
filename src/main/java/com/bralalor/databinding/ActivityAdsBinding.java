package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the ad-goods topic list; the Impl passes them in this order.
 */
public abstract class ActivityAdsBinding extends ViewDataBinding {
  public final MyTitleBar titleBar;

  public final RecyclerView recyclerView;

  /**
   * Argument order must match the Impl's casts, which read bindings by the slots set in
   * sViewsWithIds.
   */
  public ActivityAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBar titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }
}
