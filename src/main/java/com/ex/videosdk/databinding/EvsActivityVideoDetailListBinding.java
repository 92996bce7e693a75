/*
 * Holds typed references to the views of the video detail-list layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind finds five required
 * children in a fixed order (layoutVideoDetail first, vpVideoDetail last) and builds the binding
 * only if every one is present. Otherwise it throws a NullPointerException naming the first id
 * that could not be found.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.DisableScrollableNested;

public final class EvsActivityVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableScrollableNested layoutVideoDetail;

  @NonNull
  public final FrameLayout layoutVideoDetailAdv;

  @NonNull
  public final ImageView layoutVideoDetailAdvClose;

  @NonNull
  public final TextView tvVideoDetailAdvTip;

  @NonNull
  public final ViewPager2 vpVideoDetail;

  private EvsActivityVideoDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisableScrollableNested layoutVideoDetail, @NonNull FrameLayout layoutVideoDetailAdv,
      @NonNull ImageView layoutVideoDetailAdvClose, @NonNull TextView tvVideoDetailAdvTip,
      @NonNull ViewPager2 vpVideoDetail) {
    this.rootView = rootView;
    this.layoutVideoDetail = layoutVideoDetail;
    this.layoutVideoDetailAdv = layoutVideoDetailAdv;
    this.layoutVideoDetailAdvClose = layoutVideoDetailAdvClose;
    this.tvVideoDetailAdvTip = tvVideoDetailAdvTip;
    this.vpVideoDetail = vpVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.evs_activity_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is left by break at the first null lookup. id was assigned just before
    // that lookup, so it still names the failing view.
    missingId: {
      id = R.id.layoutVideoDetail;
      // findChildViewById searches below rootView, and the view found must have the type declared
      // here or the assignment fails with ClassCastException.
      DisableScrollableNested layoutVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetail == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetailAdv;
      FrameLayout layoutVideoDetailAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdv == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetailAdvClose;
      ImageView layoutVideoDetailAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdvClose == null) {
        break missingId;
      }

      id = R.id.tvVideoDetailAdvTip;
      TextView tvVideoDetailAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailAdvTip == null) {
        break missingId;
      }

      id = R.id.vpVideoDetail;
      ViewPager2 vpVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoDetail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast needs a ConstraintLayout root.
      return new EvsActivityVideoDetailListBinding((ConstraintLayout) rootView, layoutVideoDetail,
          layoutVideoDetailAdv, layoutVideoDetailAdvClose, tvVideoDetailAdvTip, vpVideoDetail);
    }
    // The resource name is turned into a readable message, so a layout that lacks one of these ids
    // fails with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
