/*
 * Binds one list item layout: an image and three text labels under a LinearLayout root. inflate
 * creates the tree, and bind resolves ivItemCasingImg, tvItemCasingNum, tvItemCasingTitle and
 * tvItemCasingViewedNum in that order. It builds the holder only when all four exist, otherwise
 * throwing a NullPointerException with the first missing id's resource name.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds R.layout.evs_layout_item_chasing (written by hand, as the generated class would be).
 */
public final class EvsLayoutItemChasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCasingImg;

  @NonNull
  public final TextView tvItemCasingNum;

  @NonNull
  public final TextView tvItemCasingTitle;

  @NonNull
  public final TextView tvItemCasingViewedNum;

  /**
   * Private: instances come only from bind, after all four lookups succeed.
   */
  private EvsLayoutItemChasingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemCasingImg, @NonNull TextView tvItemCasingNum, @NonNull TextView tvItemCasingTitle, @NonNull TextView tvItemCasingViewedNum) {
    this.rootView = rootView;
    this.ivItemCasingImg = ivItemCasingImg;
    this.tvItemCasingNum = tvItemCasingNum;
    this.tvItemCasingTitle = tvItemCasingTitle;
    this.tvItemCasingViewedNum = tvItemCasingViewedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it. Attachment is done
    // afterwards only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.evs_layout_item_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemChasingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItemCasingImg;
      ImageView ivItemCasingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCasingImg == null) {
        break missingId;
      }

      // If the image is found but tvItemCasingNum is not, id is R.id.tvItemCasingNum when the
      // block is left, and the title and viewed-count lookups never run.
      id = R.id.tvItemCasingNum;
      TextView tvItemCasingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingNum == null) {
        break missingId;
      }

      id = R.id.tvItemCasingTitle;
      TextView tvItemCasingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCasingViewedNum;
      TextView tvItemCasingViewedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingViewedNum == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another top element type throws ClassCastException.
      return new EvsLayoutItemChasingBinding((LinearLayout) rootView, ivItemCasingImg, tvItemCasingNum, tvItemCasingTitle, tvItemCasingViewedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException rather than an inflation exception, so handlers that catch
    // only inflation errors will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
