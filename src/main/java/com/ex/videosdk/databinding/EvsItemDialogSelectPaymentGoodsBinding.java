/*
 * Binds one item of the evs_item_dialog_select_payment_goods layout, whose root is a
 * ConstraintLayout, to fields for its label button, description texts, price texts and selection
 * image. inflate creates the view tree, adds it to a parent if asked, and calls bind. bind
 * resolves all six child views by id in field order and either builds the binding or throws,
 * naming the first id not found.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class EvsItemDialogSelectPaymentGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLabel;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Typed as an ImageView despite the tv prefix, so code must set an image or visibility on it,
   * not text.
   */
  @NonNull
  public final ImageView tvPaymentGoodsSelected;

  @NonNull
  public final TextView tvPreDescribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private EvsItemDialogSelectPaymentGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLabel, @NonNull TextView tvDescribe,
      @NonNull ImageView tvPaymentGoodsSelected, @NonNull TextView tvPreDescribe,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.tvDescribe = tvDescribe;
    this.tvPaymentGoodsSelected = tvPaymentGoodsSelected;
    this.tvPreDescribe = tvPreDescribe;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attach, so the item's root gets no layout params from a parent. Use
   * the three-argument inflate with its container to get them.
   */
  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_item_dialog_select_payment_goods, parent, false);
    // A true attachToParent with a null parent throws at addView, so pass a parent whenever the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. For
    // example, if tvPrice is absent, btnLabel through tvPreDescribe were found, tvPriceUnit is
    // skipped, and the message names tvPrice.
    missingId: {
      id = R.id.btnLabel;
      AppCompatButton btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvPaymentGoodsSelected;
      ImageView tvPaymentGoodsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGoodsSelected == null) {
        break missingId;
      }

      id = R.id.tvPreDescribe;
      TextView tvPreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDescribe == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new EvsItemDialogSelectPaymentGoodsBinding((ConstraintLayout) rootView, btnLabel,
          tvDescribe, tvPaymentGoodsSelected, tvPreDescribe, tvPrice, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
