/*
 * Holds only the LinearLayout root of the recommend top layout. The layout binds no child views,
 * so the root is the only field and bind has nothing to look up.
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
import android.widget.LinearLayout;

/**
 * Binds R.layout.evs_layout_video_recommend_top (written by hand, as the generated class would be).
 */
public final class EvsLayoutVideoRecommendTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EvsLayoutVideoRecommendTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that the returned view is the root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.evs_layout_video_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID error; the cast to LinearLayout is the one thing that
    // can fail.
    return new EvsLayoutVideoRecommendTopBinding((LinearLayout) rootView);
  }
}
