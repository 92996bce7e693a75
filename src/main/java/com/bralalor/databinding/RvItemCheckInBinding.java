/*
 * Turns an existing check-in day view into typed references to its inner box, day and status
 * texts, and checked icon. Only bind is offered, so the caller inflates the view. bind walks the
 * four IDs in order inside a labeled block and throws for the first one not found.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * One day of the copper tab's check-in week (item_copper_check_in).
 */
public final class RvItemCheckInBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout dayBox;

  public final TextView dayText;

  public final TextView statusText;

  public final ImageView checkedIcon;

  /**
   * The constructor is public and checks nothing, so building the holder directly skips bind's
   * lookups and can leave fields null.
   */
  public RvItemCheckInBinding(LinearLayout rootView, LinearLayout dayBox, TextView dayText, TextView statusText, ImageView checkedIcon) {
    this.rootView = rootView;
    this.dayBox = dayBox;
    this.dayText = dayText;
    this.statusText = statusText;
    this.checkedIcon = checkedIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemCheckInBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dayBox;
      LinearLayout dayBox = ViewBindings.findChildViewById(rootView, id);
      if (dayBox == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      return new RvItemCheckInBinding((LinearLayout) rootView, dayBox, dayText, statusText, checkedIcon);
    }
    // id is the ID of the failed lookup, so a layout without checkedIcon, for example, yields a
    // message naming checkedIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
