/*
 * Binds the home screen layout: two icons, a tab strip and a ViewPager2 under a FrameLayout root.
 * inflate produces the tree and bind checks ivBack, ivSearch, tabHome and vpHome in that order.
 * The first absent view in that order is the one named in the exception.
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
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds R.layout.evs_fragment_home (written by hand, as the generated class would be).
 */
public final class EvsFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * SlidingTabLayout from a third-party tab library. This binding only finds it and does not link
   * it to vpHome.
   */
  @NonNull
  public final SlidingTabLayout tabHome;

  @NonNull
  public final ViewPager2 vpHome;

  private EvsFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull SlidingTabLayout tabHome, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.tabHome = tabHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional addView below attaches the root, so bind
    // still receives the inflated view itself.
    View root = inflater.inflate(R.layout.evs_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // If ivBack and ivSearch exist but tabHome does not, the checks stop here and vpHome is
      // never looked up.
      id = R.id.tabHome;
      SlidingTabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // ClassCastException arises here instead of the NullPointerException if the root is not a
      // FrameLayout.
      return new EvsFragmentHomeBinding((FrameLayout) rootView, ivBack, ivSearch, tabHome, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
