/*
 * Holds typed references to the transfer screen's views: two buttons, a check box, two inputs, a
 * content layout, four text views, a separator view and the title bar. The subclass resolves them
 * by id and passes them once, in this constructor's order, into final fields.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final CheckBox checkBox;

  public final EditText firstEditText;

  public final EditText etReceiver;

  public final LinearLayout contentLayout;

  public final View separatorView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final MyTitleBar titleBar;

  public final TextView fourthTextView;

  /**
   * Parameters are positional. secondEditText, which the subclass takes from slot 8
   * (transfer_second_input), is stored as etReceiver. firstButton comes from slot 12
   * (transfer_first_button) and secondButton comes from slot 3.
   */
  public ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, CheckBox checkBox, EditText firstEditText,
      EditText secondEditText, LinearLayout contentLayout, View separatorView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView, MyTitleBar titleBar,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.firstEditText = firstEditText;
    this.etReceiver = secondEditText;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.titleBar = titleBar;
    this.fourthTextView = fourthTextView;
  }
}
