/*
 * Holds the big-image screen's status bar, title bar and image viewer as final fields, each set
 * once from the constructor in that order; the subclass supplies them already looked up.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.ImageViewer;
import com.bralalor.ui.widget.MyTitleBar;
import com.bralalor.ui.widget.StatusBarView;

public abstract class ActivityShowBigImageBinding extends ViewDataBinding {
  public final StatusBarView headerView;

  public final MyTitleBar titleBar;

  public final ImageViewer imageViewer;

  public ActivityShowBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView headerView, MyTitleBar titleBar, ImageViewer imageViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleBar = titleBar;
    this.imageViewer = imageViewer;
  }
}
