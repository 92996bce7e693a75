/*
 * Binds the base video layout: a FrameLayout root with a TXCloudVideoView, a pause ImageView, a
 * progress TextView and three FrameLayout containers named top, content and bottom. inflate builds
 * the tree and passes its root to bind. bind finds all six children and returns a binding whose
 * fields are never null.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds R.layout.evs_layout_video_base (written by hand, as the generated class would be).
 */
public final class EvsLayoutVideoBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPause;

  /**
   * These are three FrameLayout containers; this class only holds them and puts no children in
   * them.
   */
  @NonNull
  public final FrameLayout layoutVideoBaseBottom;

  @NonNull
  public final FrameLayout layoutVideoBaseContent;

  @NonNull
  public final FrameLayout layoutVideoBaseTop;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * The video view is looked up last, so when several children are missing the error names an
   * earlier one. It is found by ID like the rest and gets no setup here.
   */
  @NonNull
  public final TXCloudVideoView txCloudView;

  private EvsLayoutVideoBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPause, @NonNull FrameLayout layoutVideoBaseBottom, @NonNull FrameLayout layoutVideoBaseContent, @NonNull FrameLayout layoutVideoBaseTop, @NonNull TextView tvProgressTime, @NonNull TXCloudVideoView txCloudView) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.layoutVideoBaseBottom = layoutVideoBaseBottom;
    this.layoutVideoBaseContent = layoutVideoBaseContent;
    this.layoutVideoBaseTop = layoutVideoBaseTop;
    this.tvProgressTime = tvProgressTime;
    this.txCloudView = txCloudView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout root itself rather than parent, which
    // bind needs; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.evs_layout_video_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoBaseBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, and the first null one breaks out with its ID in id.
    // For example, a layout lacking both layoutVideoBaseContent and txCloudView reports
    // layoutVideoBaseContent.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseBottom;
      FrameLayout layoutVideoBaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseBottom == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseContent;
      FrameLayout layoutVideoBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseTop;
      FrameLayout layoutVideoBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseTop == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.txCloudView;
      TXCloudVideoView txCloudView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudView == null) {
        break missingId;
      }

      // The root must be a FrameLayout and the cast fails otherwise; the six children are passed
      // in field order.
      return new EvsLayoutVideoBaseBinding((FrameLayout) rootView, ivPause, layoutVideoBaseBottom, layoutVideoBaseContent, layoutVideoBaseTop, tvProgressTime, txCloudView);
    }
    // Runs only after a break; id is the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
