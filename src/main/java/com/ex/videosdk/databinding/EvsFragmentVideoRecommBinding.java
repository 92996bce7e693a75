/*
 * Binds a FrameLayout-rooted layout holding a cover image and a RecommendVideoPlayer. inflate
 * hands the new tree to bind, which requires ivCover and then playerRecommend and names the first
 * absent one in a NullPointerException. Both fields are final and set once.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

/**
 * View binding for evs_fragment_video_recomm: the feed page's player and its cover.
 */
public final class EvsFragmentVideoRecommBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecommendVideoPlayer playerRecommend;

  private EvsFragmentVideoRecommBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull RecommendVideoPlayer playerRecommend) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerRecommend = playerRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached; with true the parent must be non-null.
    View root = inflater.inflate(R.layout.evs_fragment_video_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoRecommBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports ivCover.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerRecommend;
      // The generic lookup casts to RecommendVideoPlayer on assignment, so a different view class
      // under this id throws ClassCastException.
      RecommendVideoPlayer playerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (playerRecommend == null) {
        break missingId;
      }

      return new EvsFragmentVideoRecommBinding((FrameLayout) rootView, ivCover, playerRecommend);
    }
    // Resource name of whichever lookup broke out, for example "<package>:id/playerRecommend" when
    // only the player is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
