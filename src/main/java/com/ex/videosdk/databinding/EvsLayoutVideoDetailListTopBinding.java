/*
 * Binds a top bar layout: a LinearLayout root with an ImageView named back and a TextView
 * tvFastGo. inflate builds the tree and calls bind, which finds both children in that order before
 * building the binding.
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
 * Binds R.layout.evs_layout_video_detail_list_top (written by hand, as the generated class would be).
 */
public final class EvsLayoutVideoDetailListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvFastGo;

  private EvsLayoutVideoDetailListTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.back = back;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached by hand, so the returned root is this layout's
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.evs_layout_video_detail_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoDetailListTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is checked first, so if both children are missing the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // R.id.tvFastGo is the same ID constant EvsLayoutItemFastGoBinding uses; the lookup here
      // only searches below this layout's root.
      id = R.id.tvFastGo;
      TextView tvFastGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastGo == null) {
        break missingId;
      }

      return new EvsLayoutVideoDetailListTopBinding((LinearLayout) rootView, back, tvFastGo);
    }
    // Reached only after a break; id is the missing child's ID, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
