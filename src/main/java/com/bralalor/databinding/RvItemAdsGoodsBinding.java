/*
 * Binds an advertised goods card: the root is a CardView, and eight child views (a button, an
 * image, a LinearLayout and five TextViews) are looked up under it in a fixed order. The
 * constructor stores each in a public final field. The first lookup that returns null stops
 * binding and throws a NullPointerException with the resource name of that ID. The root is cast to
 * CardView only when the card is built.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class RvItemAdsGoodsBinding implements ViewBinding {
  public final CardView rootView;

  public final Button buyButton;

  /**
   * Found by ID under the card (viewIdV2), so this field is a child container, not the root.
   */
  public final LinearLayout itemCard;

  public final ImageView goodsImage;

  public final TextView goodsNameText;

  public final TextView customerPriceLabel;

  public final TextView customerPriceText;

  public final TextView priceText;

  public final TextView salesText;

  /**
   * text1 through text5 map to goodsNameText, customerPriceLabel, customerPriceText, priceText and
   * salesText; bind() fills them from viewIdLowerB6, viewIdQ6, viewIdR6, viewIdLowerU7 and
   * viewIdLowerZ7.
   */
  public RvItemAdsGoodsBinding(CardView rootView, Button buyButton,
      ImageView image, LinearLayout containerView, TextView text1,
      TextView text2, TextView text3, TextView text4,
      TextView text5) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.itemCard = containerView;
    this.goodsImage = image;
    this.goodsNameText = text1;
    this.customerPriceLabel = text2;
    this.customerPriceText = text3;
    this.priceText = text4;
    this.salesText = text5;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RvItemAdsGoodsBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The button is looked up first, so a card missing both the button and the image reports
      // viewIdLowerH.
      id = R.id.viewIdLowerH;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.viewIdD1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewIdV2;
      // Unlike the list rows, the container here must exist as a child under viewIdV2; a null
      // result fails binding like any other missing view.
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.viewIdLowerB6;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.viewIdQ6;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.viewIdR6;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerU7;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerZ7;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight lookups succeed, so a root of another type
      // throws ClassCastException only when every child is present.
      return new RvItemAdsGoodsBinding((CardView) rootView, buyButton, image, containerView, text1,
          text2, text3, text4, text5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
