/*
 * Holds typed references to the watch ad screen: one button, a separator view and the title bar.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityWatchAdBinding extends ViewDataBinding {
  public final Button submitButton;

  public final View separatorView;

  public final MyTitleBar titleBar;

  public ActivityWatchAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, View separatorView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.separatorView = separatorView;
    this.titleBar = titleBar;
  }
}
