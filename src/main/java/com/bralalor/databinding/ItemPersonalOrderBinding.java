/*
 * Wraps an inflated order row: bind() looks up five child views of a LinearLayout root by ID, in a
 * fixed order, and passes them to the constructor, which keeps each in a public final field.
 * getRoot() returns the root itself. Lookup stops at the first view that is not found, and that
 * view's ID becomes the message of a NullPointerException.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemPersonalOrderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivGoods;

  public final TextView tvGoodsMoney;

  public final TextView tvNum;

  public final TextView tvSkuName;

  public final TextView tvGoodsName;

  /**
   * Parameter names do not line up with field names: title is stored in tvGoodsName, subtitle in
   * tvSkuName, price in tvGoodsMoney and status in tvNum, so swapping arguments moves views
   * between fields without any error.
   */
  public ItemPersonalOrderBinding(LinearLayout rootView, ImageView image, TextView title,
      TextView subtitle, TextView price, TextView status) {
    this.rootView = rootView;
    this.ivGoods = image;
    this.tvGoodsMoney = price;
    this.tvNum = status;
    this.tvSkuName = subtitle;
    this.tvGoodsName = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPersonalOrderBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; if
      // viewIdT9 is missing, the message names viewIdT9 and not the viewIdS9 found before it.
      id = R.id.viewIdLowerR2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewIdS9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewIdT9;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.viewIdU9;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.viewIdV9;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views were found, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ItemPersonalOrderBinding((LinearLayout) rootView, image, title, subtitle, price,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
