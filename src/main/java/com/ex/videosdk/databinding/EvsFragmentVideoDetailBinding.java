/*
 * Binds the evs_fragment_video_detail layout's cover image, DetailVideoPlayer and fragment
 * container to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * the three views by id and builds the binding only when all of them exist; otherwise it throws,
 * naming the first missing id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class EvsFragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final DetailVideoPlayer playerDetail;

  /**
   * A container view for a fragment. The binding only holds the view and does not add or look up
   * any fragment in it.
   */
  @NonNull
  public final FragmentContainerView videoAdvMask;

  private EvsFragmentVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull DetailVideoPlayer playerDetail, @NonNull FragmentContainerView videoAdvMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerDetail = playerDetail;
    this.videoAdvMask = videoAdvMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but returns the layout's
    // root rather than parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.evs_fragment_video_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order ivCover, playerDetail, videoAdvMask. If playerDetail is missing, id
    // still holds its id at the break and videoAdvMask is never searched.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerDetail;
      DetailVideoPlayer playerDetail = ViewBindings.findChildViewById(rootView, id);
      if (playerDetail == null) {
        break missingId;
      }

      id = R.id.videoAdvMask;
      FragmentContainerView videoAdvMask = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvMask == null) {
        break missingId;
      }

      return new EvsFragmentVideoDetailBinding((FrameLayout) rootView, ivCover, playerDetail,
          videoAdvMask);
    }
    // Reached only after a break; the resource name of id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
