/*
 * Holds typed references to the Ks video screen, which exposes only a separator view and the title
 * bar.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityVideoKsBinding extends ViewDataBinding {
  public final View separatorView;

  public final MyTitleBar titleBar;

  public ActivityVideoKsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.titleBar = titleBar;
  }
}
