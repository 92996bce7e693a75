/*
 * Holds the views of one slot row: an inner layout, title, interval and receive texts, and a
 * checked mark image. The caller supplies an inflated view to bind, which looks up the five
 * children in order and leaves the labeled block on the first miss. Otherwise it returns a holder
 * whose root is the view cast to LinearLayout.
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
 * One meal or sleep slot of the copper tab (item_copper_fan).
 */
public final class RvItemFanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout itemLayout;

  public final TextView tvTitle;

  public final TextView tvInterval;

  public final TextView tvReceive;

  public final ImageView checkedMark;

  public RvItemFanBinding(LinearLayout rootView, LinearLayout itemLayout, TextView tvTitle, TextView tvInterval, TextView tvReceive, ImageView checkedMark) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvTitle = tvTitle;
    this.tvInterval = tvInterval;
    this.tvReceive = tvReceive;
    this.checkedMark = checkedMark;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemFanBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so bind never
    // creates a partly filled holder.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.checkedMark;
      ImageView checkedMark = ViewBindings.findChildViewById(rootView, id);
      if (checkedMark == null) {
        break missingId;
      }

      return new RvItemFanBinding((LinearLayout) rootView, itemLayout, tvTitle, tvInterval, tvReceive, checkedMark);
    }
    // getResourceName turns the failed id into its full resource name for the message; for
    // example, the tvReceive entry appears when itemLayout, tvTitle and tvInterval were found but
    // tvReceive was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
