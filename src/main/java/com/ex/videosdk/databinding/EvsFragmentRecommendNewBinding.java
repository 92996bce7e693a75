/*
 * Binds the same two ids as EvsFragmentRecommendBinding but expects an androidx SwipeRefreshLayout
 * for refreshRecommend. Inflation goes through bind, which checks refreshRecommend and then
 * vpRecommend, returning a binding only if both exist.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;

/**
 * View binding for evs_fragment_recommend_new: the feed's pager inside its pull-to-refresh.
 */
public final class EvsFragmentRecommendNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ViewBindings.findChildViewById is generic, so a different view class under this id fails with
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout refreshRecommend;

  @NonNull
  public final ViewPager2 vpRecommend;

  private EvsFragmentRecommendNewBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshRecommend, @NonNull ViewPager2 vpRecommend) {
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
  public static EvsFragmentRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.evs_fragment_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentRecommendNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshRecommend;
      SwipeRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }

      // Reached only once refreshRecommend is found.
      id = R.id.vpRecommend;
      ViewPager2 vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new EvsFragmentRecommendNewBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    // If only vpRecommend is absent, id is R.id.vpRecommend and the message ends with its resource
    // name, such as "<package>:id/vpRecommend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
