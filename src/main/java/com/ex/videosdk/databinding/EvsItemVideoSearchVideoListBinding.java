/*
 * Binds the evs_item_video_search_video_list layout, a ConstraintLayout holding a
 * ShapeableImageView and four text views, to typed fields. inflate builds the views, adds them to
 * a parent if asked, and calls bind. bind resolves each of the five children by id and returns a
 * binding only if all are found; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class EvsItemVideoSearchVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A material ShapeableImageView, so shape and corner styling can be applied through this field
   * beyond what a plain ImageView offers.
   */
  @NonNull
  public final ShapeableImageView ivVideoImage;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private; reached only from bind, with all five views already checked for null.
   */
  private EvsItemVideoSearchVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivVideoImage, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoLabel,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is left to the addView below, so bind gets
    // the root view itself.
    View root = inflater.inflate(R.layout.evs_item_video_search_video_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Lookups go in field order, from ivVideoImage to tvVideoTitle. If tvVideoDesc is missing, the
    // first two succeed, the last two are skipped, and id holds tvVideoDesc's id at the break.
    missingId: {
      id = R.id.ivVideoImage;
      ShapeableImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.tvVideoAuthor;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new EvsItemVideoSearchVideoListBinding((ConstraintLayout) rootView, ivVideoImage,
          tvVideoAuthor, tvVideoDesc, tvVideoLabel, tvVideoTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
