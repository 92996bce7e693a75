/*
 * Abstract holder for the views of the guide screen: a top bar, title bar, image, notice toggle
 * text, notice container and submit button. It stores each view once in a final field, so the
 * references stay fixed for the binding's lifetime.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds the views of the ZhiZhi guide screen; the Impl passes them in this order.
 */
public abstract class ActivityZhizhiBookBinding extends ViewDataBinding {
  public final View topBar;

  public final MyTitleBar titleBar;

  public final ImageView ivBook;

  public final TextView tvToggleNotice;

  public final LinearLayout layoutNotice;

  public final Button btnSubmit;

  /**
   * Assigns each parameter to the field of the same name; the parameter order is the contract with
   * the subclass, and two views of the same type passed in swapped order would compile unnoticed.
   */
  public ActivityZhizhiBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, MyTitleBar titleBar, ImageView ivBook, TextView tvToggleNotice, LinearLayout layoutNotice, Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.titleBar = titleBar;
    this.ivBook = ivBook;
    this.tvToggleNotice = tvToggleNotice;
    this.layoutNotice = layoutNotice;
    this.btnSubmit = btnSubmit;
  }
}
