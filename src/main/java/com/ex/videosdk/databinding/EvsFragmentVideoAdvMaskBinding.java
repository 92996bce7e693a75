/*
 * Binds the views of the evs_fragment_video_adv_mask layout to typed, final fields, so callers
 * reach its buttons, tip panels and texts without doing their own id lookups. Control runs from
 * inflate to bind. The three-argument inflate builds the view tree from the layout, adds it to a
 * parent if asked, and hands the root to bind. bind resolves all twenty-one child views by id and
 * passes them to the private constructor. A binding exists only if every required view was found;
 * otherwise bind throws, naming the first id it could not find.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/**
 * Holds one reference for each required view in the layout, plus its root. The fields are public
 * and final, so callers read them directly and cannot replace a view after binding.
 */
public final class EvsFragmentVideoAdvMaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the root it
   * is given to FrameLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnAuto;

  @NonNull
  public final AppCompatButton btnToPayment;

  @NonNull
  public final AppCompatButton btnVideoAdvOutFailContinueButton;

  /**
   * Declared as a TextView, unlike the other btn fields, which are AppCompatButton, so code using
   * it can rely only on TextView and View methods.
   */
  @NonNull
  public final TextView btnVideoAdvOutFailOutButton;

  @NonNull
  public final AppCompatButton btnVideoAdvTipButton;

  @NonNull
  public final ImageView ivFragmentMask;

  @NonNull
  public final ImageView ivVideoAdvOutFailTipClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutVideoAdvOutFailTip;

  @NonNull
  public final ConstraintLayout layoutVideoAdvTip;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Despite the ll prefix this is a ConstraintLayout, not a LinearLayout, and casting it to
   * LinearLayout would throw.
   */
  @NonNull
  public final ConstraintLayout llVideoAdvOutFailTip;

  @NonNull
  public final LinearLayout llVideoAdvTipBox;

  /**
   * An ImageView, despite the ll prefix.
   */
  @NonNull
  public final ImageView llVideoAdvTipIvClose;

  @NonNull
  public final TextView tvVideoAdvOutFailTitle;

  @NonNull
  public final TextView tvVideoAdvTipCountDown;

  @NonNull
  public final TextView tvVideoAdvTipDesc;

  @NonNull
  public final TextView tvVideoAdvTipTitle;

  @NonNull
  public final TextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentTitle;

  /**
   * Private, so instances come only from bind. It stores the views it is given without checking
   * them, relying on bind to have rejected nulls first.
   */
  private EvsFragmentVideoAdvMaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnAuto, @NonNull AppCompatButton btnToPayment,
      @NonNull AppCompatButton btnVideoAdvOutFailContinueButton,
      @NonNull TextView btnVideoAdvOutFailOutButton, @NonNull AppCompatButton btnVideoAdvTipButton,
      @NonNull ImageView ivFragmentMask, @NonNull ImageView ivVideoAdvOutFailTipClose,
      @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutVideoAdvOutFailTip,
      @NonNull ConstraintLayout layoutVideoAdvTip, @NonNull LinearLayout llButtons,
      @NonNull ConstraintLayout llVideoAdvOutFailTip, @NonNull LinearLayout llVideoAdvTipBox,
      @NonNull ImageView llVideoAdvTipIvClose, @NonNull TextView tvVideoAdvOutFailTitle,
      @NonNull TextView tvVideoAdvTipCountDown, @NonNull TextView tvVideoAdvTipDesc,
      @NonNull TextView tvVideoAdvTipTitle, @NonNull TextView tvVideoContentIntroduction,
      @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoAdvOutFailContinueButton = btnVideoAdvOutFailContinueButton;
    this.btnVideoAdvOutFailOutButton = btnVideoAdvOutFailOutButton;
    this.btnVideoAdvTipButton = btnVideoAdvTipButton;
    this.ivFragmentMask = ivFragmentMask;
    this.ivVideoAdvOutFailTipClose = ivVideoAdvOutFailTipClose;
    this.layoutContent = layoutContent;
    this.layoutVideoAdvOutFailTip = layoutVideoAdvOutFailTip;
    this.layoutVideoAdvTip = layoutVideoAdvTip;
    this.llButtons = llButtons;
    this.llVideoAdvOutFailTip = llVideoAdvOutFailTip;
    this.llVideoAdvTipBox = llVideoAdvTipBox;
    this.llVideoAdvTipIvClose = llVideoAdvTipIvClose;
    this.tvVideoAdvOutFailTitle = tvVideoAdvOutFailTitle;
    this.tvVideoAdvTipCountDown = tvVideoAdvTipCountDown;
    this.tvVideoAdvTipDesc = tvVideoAdvTipDesc;
    this.tvVideoAdvTipTitle = tvVideoAdvTipTitle;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params; the caller must add the returned root itself.
   */
  @NonNull
  public static EvsFragmentVideoAdvMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoAdvMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // root from the parent. It still returns root itself rather than parent, so bind below
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.evs_fragment_video_adv_mask, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check. The view is added before bind runs, so if an id is missing the exception comes
    // after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoAdvMaskBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds exactly the
    // view that was missing. The checks run in field order and stop at the first miss. For
    // example, with back present but btnAuto absent, the remaining nineteen ids are never looked
    // up and the message names btnAuto.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.btnVideoAdvOutFailContinueButton;
      AppCompatButton btnVideoAdvOutFailContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvOutFailContinueButton == null) {
        break missingId;
      }

      id = R.id.btnVideoAdvOutFailOutButton;
      TextView btnVideoAdvOutFailOutButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvOutFailOutButton == null) {
        break missingId;
      }

      id = R.id.btnVideoAdvTipButton;
      AppCompatButton btnVideoAdvTipButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvTipButton == null) {
        break missingId;
      }

      id = R.id.ivFragmentMask;
      ImageView ivFragmentMask = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMask == null) {
        break missingId;
      }

      id = R.id.ivVideoAdvOutFailTipClose;
      ImageView ivVideoAdvOutFailTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdvOutFailTipClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoAdvOutFailTip;
      ConstraintLayout layoutVideoAdvOutFailTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAdvOutFailTip == null) {
        break missingId;
      }

      id = R.id.layoutVideoAdvTip;
      ConstraintLayout layoutVideoAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAdvTip == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llVideoAdvOutFailTip;
      ConstraintLayout llVideoAdvOutFailTip = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvOutFailTip == null) {
        break missingId;
      }

      id = R.id.llVideoAdvTipBox;
      LinearLayout llVideoAdvTipBox = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvTipBox == null) {
        break missingId;
      }

      id = R.id.llVideoAdvTipIvClose;
      ImageView llVideoAdvTipIvClose = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvTipIvClose == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvOutFailTitle;
      TextView tvVideoAdvOutFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvOutFailTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipCountDown;
      TextView tvVideoAdvTipCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipCountDown == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipDesc;
      TextView tvVideoAdvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipTitle;
      TextView tvVideoAdvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoContentIntroduction;
      TextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views. The cast assumes the
      // layout's root is a FrameLayout.
      return new EvsFragmentVideoAdvMaskBinding((FrameLayout) rootView, back, btnAuto, btnToPayment,
          btnVideoAdvOutFailContinueButton, btnVideoAdvOutFailOutButton, btnVideoAdvTipButton,
          ivFragmentMask, ivVideoAdvOutFailTipClose, layoutContent, layoutVideoAdvOutFailTip,
          layoutVideoAdvTip, llButtons, llVideoAdvOutFailTip, llVideoAdvTipBox,
          llVideoAdvTipIvClose, tvVideoAdvOutFailTitle, tvVideoAdvTipCountDown, tvVideoAdvTipDesc,
          tvVideoAdvTipTitle, tvVideoContentIntroduction, tvVideoContentTitle);
    }
    // Runs only after a break. It turns the numeric id into its resource name, of the form
    // package:id/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers see a NullPointerException whose text names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
