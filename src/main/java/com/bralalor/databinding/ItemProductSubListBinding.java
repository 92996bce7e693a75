/*
 * Binds a product list row: an ImageView and three TextViews are looked up under a LinearLayout
 * root in a fixed order, and the root is also kept as layoutItem. The first missing view stops the
 * lookups and is reported by resource name in a NullPointerException. The constructor stores the
 * four views in public final fields.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemProductSubListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutItem;

  public final ImageView ivCover;

  public final TextView tvName;

  public final TextView subtitle;

  public final TextView tvPrice;

  /**
   * title is stored in tvPrice and name in tvName; bind() passes the view under viewIdLowerQ5 as
   * title and the view under viewIdM7 as name.
   */
  public ItemProductSubListBinding(LinearLayout rootView, ImageView image,
      LinearLayout containerView, TextView title, TextView subtitle, TextView name) {
    this.rootView = rootView;
    this.layoutItem = containerView;
    this.ivCover = image;
    this.tvName = name;
    this.subtitle = subtitle;
    this.tvPrice = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductSubListBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewIdM1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits after the image lookup but before the text lookups, so a non-LinearLayout
      // root fails with ClassCastException as soon as the image is found, before any text view is
      // checked.
      LinearLayout containerView = (LinearLayout) rootView;

      // id is updated before each lookup so that a break reports the view that actually failed;
      // for example, a missing viewIdR6 is reported even though viewIdLowerQ5 was found.
      id = R.id.viewIdLowerQ5;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewIdR6;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.viewIdM7;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemProductSubListBinding((LinearLayout) rootView, image, containerView, title,
          subtitle, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
