/*
 * Abstract holder for the submit screen's status-bar spacer, title bar, two text inputs and submit
 * button. The subclass constructor fills the final fields once. Callers read the two EditText
 * fields for user and order input.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds the views of the ZhiZhi submit screen; the Impl passes them in this order.
 */
public abstract class ActivityZhizhiSubmitBinding extends ViewDataBinding {
  public final View statusBarView;

  public final MyTitleBar titleBar;

  public final EditText etUserId;

  public final EditText etOrderId;

  public final Button btnSubmit;

  /**
   * Stores each parameter in the field of the same name; since etUserId and etOrderId share a
   * type, passing them swapped would compile and bind them the wrong way round.
   */
  public ActivityZhizhiSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, MyTitleBar titleBar, EditText etUserId, EditText etOrderId, Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.etUserId = etUserId;
    this.etOrderId = etOrderId;
    this.btnSubmit = btnSubmit;
  }
}
