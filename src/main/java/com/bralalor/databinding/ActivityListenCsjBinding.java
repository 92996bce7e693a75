/*
 * Holds three views as public final fields: a FragmentContainerView, a plain View and the
 * MyTitleBar, each assigned once in the constructor.
 */
package com.bralalor.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityListenCsjBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final View anchorView;

  public final MyTitleBar titleBar;

  /**
   * Filled positionally from slots 3, 1 and 2 by the Impl; anchorView is the status-bar line (R.id.viewLine).
   */
  public ActivityListenCsjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      View anchorView,
      MyTitleBar titleBar) {
    // ViewDataBinding must be initialised first, because Java allows the final fields to be set
    // only after the super call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.anchorView = anchorView;
    this.titleBar = titleBar;
  }
}
