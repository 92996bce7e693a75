package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.ImagePickerLayout;
import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds a final reference to each identified view of the task submit screen. There are no
 * variables, so the binding only exposes views.
 */
public abstract class ActivityTaskSubmitBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public final EditText thirdEditText;

  public final EditText fourthEditText;

  public final ImagePickerLayout imagePickerLayout;

  public final ImageView imageView;

  public final View separatorView;

  public final TextView labelTextView;

  public final MyTitleBar titleBar;

  /**
   * Arguments are matched by position. The four EditText parameters share a type, so swapping two
   * of them would still compile and cast, but would wire the wrong inputs.
   */
  public ActivityTaskSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText firstEditText, EditText secondEditText, EditText thirdEditText,
      EditText fourthEditText, ImagePickerLayout imagePickerLayout, ImageView imageView,
      View separatorView, TextView labelTextView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.imagePickerLayout = imagePickerLayout;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.labelTextView = labelTextView;
    this.titleBar = titleBar;
  }
}
