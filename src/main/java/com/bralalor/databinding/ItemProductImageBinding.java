/*
 * Binds an image row: the ImageView found under viewIdE1 is stored as ivImage, and the
 * LinearLayout root is stored twice, as rootView and as layoutImage. If the image is absent,
 * bind() throws a NullPointerException that names viewIdE1.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemProductImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutImage;

  public final ImageView ivImage;

  /**
   * Arguments arrive as root, image, container, which is not the field order; image goes to
   * ivImage and containerView to layoutImage.
   */
  public ItemProductImageBinding(LinearLayout rootView, ImageView image,
      LinearLayout containerView) {
    this.rootView = rootView;
    this.layoutImage = containerView;
    this.ivImage = image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductImageBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewIdE1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast only after the image lookup, so a missing image is reported before a root of the
      // wrong type is detected.
      LinearLayout containerView = (LinearLayout) rootView;

      return new ItemProductImageBinding((LinearLayout) rootView, image, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
