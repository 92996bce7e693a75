/*
 * Binds a FrameLayout-rooted layout holding a SmartRefreshLayout and a ViewPager2. bind requires
 * both by id and otherwise throws with the missing id's resource name.
 * EvsFragmentRecommendNewBinding binds the same ids but expects an androidx SwipeRefreshLayout
 * instead.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for evs_fragment_recommend: the older feed's pager inside its pull-to-refresh.
 */
public final class EvsFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same R.id.refreshRecommend is bound as a SwipeRefreshLayout in
   * EvsFragmentRecommendNewBinding. A view of another class under that id fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshRecommend;

  @NonNull
  public final ViewPager2 vpRecommend;

  private EvsFragmentRecommendBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshRecommend,
      @NonNull ViewPager2 vpRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here; attachment happens in the next
    // step.
    View root = inflater.inflate(R.layout.evs_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refreshRecommend is checked before vpRecommend, so with both missing the message names
      // refreshRecommend.
      id = R.id.refreshRecommend;
      SmartRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }

      id = R.id.vpRecommend;
      ViewPager2 vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new EvsFragmentRecommendBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    // id holds the last assigned lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
