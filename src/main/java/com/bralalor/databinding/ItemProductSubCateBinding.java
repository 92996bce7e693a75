/*
 * Binds a sub-category row the same way as the category row: the LinearLayout root is kept as both
 * rootView and containerView, and the TextView under viewIdM7 is kept as tvCategory. A missing
 * view ends in a NullPointerException.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemProductSubCateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerView;

  public final TextView tvCategory;

  public ItemProductSubCateBinding(LinearLayout rootView,
      LinearLayout containerView, TextView name) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.tvCategory = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductSubCateBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      LinearLayout containerView = (LinearLayout) rootView;

      // With a single lookup, the failure message can only ever name viewIdM7.
      id = R.id.viewIdM7;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // containerView is the root itself, not a separate child, so both fields refer to one view.
      return new ItemProductSubCateBinding((LinearLayout) rootView, containerView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
