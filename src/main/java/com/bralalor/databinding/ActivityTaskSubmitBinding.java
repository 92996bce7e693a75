/*
 * Holds typed references to the views of the task submit screen, so callers reach them as fields
 * rather than looking each one up by id. The subclass resolves every view from the inflated tree
 * and passes them to the constructor, which stores them once. All fields are final, so the set of
 * views stays fixed for the life of the binding.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.ImagePickerLayout;
import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityTaskSubmitBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText etMobile;

  public final EditText etRealName;

  public final EditText etWechat;

  public final EditText etEmail;

  public final ImagePickerLayout imagePicker;

  public final ImageView ivTaskImage;

  public final View topBar;

  public final TextView tvTaskTitle;

  public final MyTitleBar titleBar;

  /**
   * Parameters are positional. The subclass passes the first to fourth input views, in that order,
   * into etMobile, etRealName, etWechat and etEmail, and separatorView into topBar.
   */
  public ActivityTaskSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText firstEditText, EditText secondEditText, EditText thirdEditText,
      EditText fourthEditText, ImagePickerLayout imagePickerLayout, ImageView imageView,
      View separatorView, TextView labelTextView, MyTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = submitButton;
    this.etMobile = firstEditText;
    this.etRealName = secondEditText;
    this.etWechat = thirdEditText;
    this.etEmail = fourthEditText;
    this.imagePicker = imagePickerLayout;
    this.ivTaskImage = imageView;
    this.topBar = separatorView;
    this.tvTaskTitle = labelTextView;
    this.titleBar = titleBar;
  }
}
