package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The Impl passes slot 2 (drama_container) as contentView and slot 1 (status_bar_view) as
 * statusBarView. Both are stored without a null check.
 */
public abstract class ActivityShortDramaCsjBinding extends ViewDataBinding {
  public final FrameLayout contentView;

  public final View statusBarView;

  /**
   * contentView is the drama container (R.id.drama_container) that the drama home fragment goes into.
   */
  public ActivityShortDramaCsjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.statusBarView = statusBarView;
  }
}
