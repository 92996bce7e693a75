package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * contentView comes from slot 1 and fragmentContainer from slot 2 in the Impl. References are
 * stored as passed, without null checks.
 */
public abstract class ActivitySmallVideoCsjBinding extends ViewDataBinding {
  public final View contentView;

  public final FrameLayout fragmentContainer;

  /**
   * contentView is the status-bar placeholder; fragmentContainer is R.id.video_container, which the draw feed goes into.
   */
  public ActivitySmallVideoCsjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.fragmentContainer = fragmentContainer;
  }
}
