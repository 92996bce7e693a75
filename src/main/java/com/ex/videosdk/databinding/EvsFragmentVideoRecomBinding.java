/*
 * Wraps a layout holding a single RecommendVideoPlayer under a FrameLayout root. bind finds the
 * player by playRecommend or throws, and the inflate methods feed it a freshly inflated tree.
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

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

/**
 * View binding for evs_fragment_video_recom: the legacy recommend page's player.
 */
public final class EvsFragmentVideoRecomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.playRecommend, while EvsFragmentVideoRecommBinding uses
   * R.id.playerRecommend for the same player class.
   */
  @NonNull
  public final RecommendVideoPlayer playRecommend;

  private EvsFragmentVideoRecomBinding(@NonNull FrameLayout rootView, @NonNull RecommendVideoPlayer playRecommend) {
    this.rootView = rootView;
    this.playRecommend = playRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the inflated root, which is attached
    // afterwards only on request.
    View root = inflater.inflate(R.layout.evs_fragment_video_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playRecommend;
      RecommendVideoPlayer playRecommend = ViewBindings.findChildViewById(rootView, id);
      if (playRecommend == null) {
        break missingId;
      }

      // A top element other than FrameLayout makes this root cast throw ClassCastException.
      return new EvsFragmentVideoRecomBinding((FrameLayout) rootView, playRecommend);
    }
    // Only reached when playRecommend was not found, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
