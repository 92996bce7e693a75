/*
 * Holds the task detail screen's seven views as final fields, each assigned once from the
 * constructor. The order runs top bar, title bar, image, title, reward, steps container, submit
 * button, which matches slots 1 to 7 of the layout. Nothing here looks up views or binds data; the
 * subclass supplies the views.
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
 * Holds the views of the task detail screen; the Impl passes them in this order.
 */
public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  public final View topBar;

  public final MyTitleBar titleBar;

  public final ImageView ivTaskImage;

  public final TextView tvTaskTitle;

  public final TextView tvReward;

  public final LinearLayout stepsContainer;

  public final Button btnSubmit;

  public ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, MyTitleBar titleBar, ImageView ivTaskImage, TextView tvTaskTitle, TextView tvReward, LinearLayout stepsContainer, Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.titleBar = titleBar;
    this.ivTaskImage = ivTaskImage;
    this.tvTaskTitle = tvTaskTitle;
    this.tvReward = tvReward;
    this.stepsContainer = stepsContainer;
    this.btnSubmit = btnSubmit;
  }
}
