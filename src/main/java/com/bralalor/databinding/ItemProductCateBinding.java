/*
 * Binds a category row: the LinearLayout root is stored twice, as rootView and as containerView,
 * and the one TextView found under viewIdM7 is stored as tvCategoryName. A missing view ends in a
 * NullPointerException that names its resource ID.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemProductCateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerView;

  public final TextView tvCategoryName;

  public ItemProductCateBinding(LinearLayout rootView,
      LinearLayout containerView, TextView name) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.tvCategoryName = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductCateBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text view is present.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.viewIdM7;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and containerView end up as the same object, so changes made through either field
      // act on one view.
      return new ItemProductCateBinding((LinearLayout) rootView, containerView, name);
    }
    // Reached only through the break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
