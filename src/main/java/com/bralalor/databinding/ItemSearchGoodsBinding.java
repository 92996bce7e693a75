/*
 * Binds a search result row: one ImageView and three TextViews are found under a LinearLayout
 * root, and the root is also kept as itemLayout. The lookups run in a fixed order and stop at the
 * first one that returns null, which becomes a NullPointerException naming that ID. The
 * constructor copies the found views into public final fields.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemSearchGoodsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout itemLayout;

  public final ImageView ivCover;

  public final TextView text2;

  public final TextView text1;

  public final TextView text3;

  /**
   * title1 goes to text1, subtitle to text2 and title2 to text3, matching the lookups under
   * viewIdF5, viewIdR6 and viewIdLowerO7 in that order.
   */
  public ItemSearchGoodsBinding(LinearLayout rootView, ImageView image,
      LinearLayout containerView, TextView title1, TextView subtitle, TextView title2) {
    this.rootView = rootView;
    this.itemLayout = containerView;
    this.ivCover = image;
    this.text2 = subtitle;
    this.text1 = title1;
    this.text3 = title2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSearchGoodsBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewIdM1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast after the image lookup and before the text lookups, so a wrong root type surfaces as
      // ClassCastException once viewIdM1 has been found.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.viewIdF5;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.viewIdR6;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The last lookup; if it is the only view missing, all earlier views were found, and the
      // message names viewIdLowerO7.
      id = R.id.viewIdLowerO7;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ItemSearchGoodsBinding((LinearLayout) rootView, image, containerView, title1,
          subtitle, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
