/*
 * Binds an advertised topic row: the ImageView under viewIdD1 and the AppCompatTextView under
 * viewIdM7 are looked up in that order and stored in public final fields, with the LinearLayout
 * root returned by getRoot(). A missing view throws a NullPointerException naming its ID.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class RvItemAdsTopicBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView coverImage;

  public final AppCompatTextView titleText;

  /**
   * image is stored in coverImage and title in titleText.
   */
  public RvItemAdsTopicBinding(LinearLayout rootView, ImageView image,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.coverImage = image;
    this.titleText = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemAdsTopicBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewIdD1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewIdM7;
      // The view under viewIdM7 must be an AppCompatTextView; a plain TextView with this ID fails
      // with ClassCastException at this assignment rather than the missing-view error.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new RvItemAdsTopicBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
