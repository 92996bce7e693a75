/*
 * Holds typed references to the Gdt video screen: a FrameLayout container, a separator view and
 * the title bar.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityVideoGdtBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final View separatorView;

  public final MyTitleBar titleBar;

  public ActivityVideoGdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View separatorView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.separatorView = separatorView;
    this.titleBar = titleBar;
  }
}
