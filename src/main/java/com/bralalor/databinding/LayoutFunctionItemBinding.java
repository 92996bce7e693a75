/*
 * Binds a function entry: the ImageView under viewIdLowerM2 and the TextView under viewIdLowerVa
 * are looked up in that order, and the LinearLayout root is kept as both rootView and
 * containerView. A lookup that returns null stops binding and throws a NullPointerException naming
 * its ID.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class LayoutFunctionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerView;

  public final ImageView image;

  public final TextView subtitle;

  /**
   * Arguments arrive as root, image, container, subtitle; the assignments place each in the field
   * of the same name, whatever their order.
   */
  public LayoutFunctionItemBinding(LinearLayout rootView, ImageView image,
      LinearLayout containerView, TextView subtitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.image = image;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFunctionItemBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewIdLowerM2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a missing image is reported first, but a
      // missing subtitle is reported only if the root is a LinearLayout.
      LinearLayout containerView = (LinearLayout) rootView;

      // If viewIdLowerM2 resolves but viewIdLowerVa does not, id already holds viewIdLowerVa when
      // the break runs, and the message names it.
      id = R.id.viewIdLowerVa;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new LayoutFunctionItemBinding((LinearLayout) rootView, image, containerView,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
