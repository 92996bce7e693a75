/*
 * Binds the content panel shown with a video: a FrameLayout root holding two AppCompatButtons, six
 * TextViews, a LinearLayout named llButtons and an ExpandTextView. inflate builds the tree from
 * evs_layout_video_recommend_centent and passes the root to bind. bind must find all ten children
 * before a binding exists, so every public field is non-null once an instance is returned.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.ex.videosdk.veiw.ExpandTextView;

/**
 * Binds R.layout.evs_layout_video_recommend_centent (written by hand, as the generated class would be).
 */
public final class EvsLayoutVideoRecommendCententBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAuto;

  @NonNull
  public final AppCompatButton btnToPayment;

  /**
   * This field is declared as a TextView despite its btn prefix, and is bound as one.
   */
  @NonNull
  public final TextView btnVideoContentViewAll;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTrySeeTip;

  @NonNull
  public final TextView tvVideoContentCollect;

  /**
   * The introduction is an ExpandTextView from com.ex.videosdk.veiw; bind only finds it and does
   * nothing else to it.
   */
  @NonNull
  public final ExpandTextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentLike;

  @NonNull
  public final TextView tvVideoContentShare;

  @NonNull
  public final TextView tvVideoContentTitle;

  /**
   * Takes eleven parameters, root first and then the ten children in field order; bind passes them
   * in the same order.
   */
  private EvsLayoutVideoRecommendCententBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnAuto, @NonNull AppCompatButton btnToPayment, @NonNull TextView btnVideoContentViewAll, @NonNull LinearLayout llButtons, @NonNull TextView tvTrySeeTip, @NonNull TextView tvVideoContentCollect, @NonNull ExpandTextView tvVideoContentIntroduction, @NonNull TextView tvVideoContentLike, @NonNull TextView tvVideoContentShare, @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoContentViewAll = btnVideoContentViewAll;
    this.llButtons = llButtons;
    this.tvTrySeeTip = tvTrySeeTip;
    this.tvVideoContentCollect = tvVideoContentCollect;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentLike = tvVideoContentLike;
    this.tvVideoContentShare = tvVideoContentShare;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching so the inflater returns the FrameLayout root itself; the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_layout_video_recommend_centent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each storing its ID in id first, and the first null one
    // breaks out. For example, a layout missing both llButtons and tvVideoContentLike reports
    // llButtons, since it is checked fourth and the like view eighth.
    missingId: {
      id = R.id.btnAuto;
      AppCompatButton btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnToPayment;
      AppCompatButton btnToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnToPayment == null) {
        break missingId;
      }

      id = R.id.btnVideoContentViewAll;
      TextView btnVideoContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentViewAll == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvTrySeeTip;
      TextView tvTrySeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySeeTip == null) {
        break missingId;
      }

      id = R.id.tvVideoContentCollect;
      TextView tvVideoContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentCollect == null) {
        break missingId;
      }

      id = R.id.tvVideoContentIntroduction;
      // findChildViewById is generic, so if the view with this ID is not an ExpandTextView the
      // assignment throws ClassCastException rather than reporting a missing ID.
      ExpandTextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoContentLike;
      TextView tvVideoContentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentLike == null) {
        break missingId;
      }

      id = R.id.tvVideoContentShare;
      TextView tvVideoContentShare = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentShare == null) {
        break missingId;
      }

      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails for any other root type.
      return new EvsLayoutVideoRecommendCententBinding((FrameLayout) rootView, btnAuto, btnToPayment, btnVideoContentViewAll, llButtons, tvTrySeeTip, tvVideoContentCollect, tvVideoContentIntroduction, tvVideoContentLike, tvVideoContentShare, tvVideoContentTitle);
    }
    // Only reached after a break; getResourceName gives package:id/name for the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
