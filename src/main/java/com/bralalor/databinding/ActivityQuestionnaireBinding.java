/*
 * Keeps three final view references for the questionnaire layout: a footer view, the title bar and
 * the question text. Each is assigned once, right after ViewDataBinding receives the component,
 * root and local field count.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds the views of the questionnaire screen; the Impl passes them in this order.
 */
public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  public final View footerView;

  public final MyTitleBar titleBar;

  public final TextView questionText;

  public ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View footerView, MyTitleBar titleBar, TextView questionText) {
    // The Impl passes 0 here because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.titleBar = titleBar;
    this.questionText = questionText;
  }
}
