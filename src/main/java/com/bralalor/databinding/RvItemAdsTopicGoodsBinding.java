/*
 * Wraps an already inflated goods card view into typed references to its image and four text
 * views. There is no inflate method here, so the caller creates the view and passes it to bind.
 * bind resolves the children in order and either returns a new holder or throws for the first
 * missing ID.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * One goods card of a topic (item_ads_topic_goods); the root is the card itself.
 */
public final class RvItemAdsTopicGoodsBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * Refers to the same CardView object as rootView; the constructor assigns both from one
   * argument.
   */
  public final CardView cardView;

  public final ImageView goodsImage;

  public final TextView goodsNameText;

  public final TextView salesText;

  public final TextView originalPriceText;

  public final TextView customerPriceText;

  public RvItemAdsTopicGoodsBinding(CardView rootView, ImageView goodsImage, TextView goodsNameText,
      TextView salesText, TextView originalPriceText, TextView customerPriceText) {
    this.rootView = rootView;
    this.cardView = rootView;
    this.goodsImage = goodsImage;
    this.goodsNameText = goodsNameText;
    this.salesText = salesText;
    this.originalPriceText = originalPriceText;
    this.customerPriceText = customerPriceText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RvItemAdsTopicGoodsBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below; the return
    // inside is reached only when all five children exist.
    missingId: {
      id = R.id.goodsImage;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsNameText;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.salesText;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.customerPriceText;
      TextView customerPriceText = ViewBindings.findChildViewById(rootView, id);
      if (customerPriceText == null) {
        break missingId;
      }

      return new RvItemAdsTopicGoodsBinding((CardView) rootView, goodsImage, goodsNameText, salesText,
          originalPriceText, customerPriceText);
    }
    // id still holds the ID whose lookup failed, so the message names that view; if only the last
    // check fails, for example, it names customerPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
