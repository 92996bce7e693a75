/*
 * Holds an order-goods row: a LinearLayout root with a goods image and name, spec, price and
 * quantity TextViews. bind looks up the five children in order and builds the holder only once all
 * are present. The constructor maps them in the same order onto ivGoods, tvName, tvSpec, tvPrice
 * and tvNum.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemMallObligationGoodsBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivGoods;
    public final TextView tvName;
    public final TextView tvSpec;
    public final TextView tvPrice;
    public final TextView tvNum;

    public ItemMallObligationGoodsBinding(
        LinearLayout rootLayout,
        ImageView goodsImage,
        TextView nameText,
        TextView specText,
        TextView priceText,
        TextView quantityText
    ) {
        this.rootLayout = rootLayout;
        this.ivGoods = goodsImage;
        this.tvName = nameText;
        this.tvSpec = specText;
        this.tvPrice = priceText;
        this.tvNum = quantityText;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemMallObligationGoodsBinding bind(View v) {
        // id names the lookup in progress, so a failure reports the first absent child and skips
        // the rest.
        int id;
            id = R.id.obligation_goods_image;
            ImageView goodsImage = (ImageView) ViewBindings.findChildViewById(v, R.id.obligation_goods_image);
            if (goodsImage != null) {
            id = R.id.obligation_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(v, R.id.obligation_name_text);
            if (nameText != null) {
            id = R.id.goods_name_text;
            // specText is the child whose id is goods_name_text, unlike the obligation_ ids around
            // it; if it is absent, the message names goods_name_text.
            TextView specText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_name_text);
            if (specText != null) {
            id = R.id.obligation_price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(v, R.id.obligation_price_text);
            if (priceText != null) {
            id = R.id.obligation_quantity_text;
            TextView quantityText = (TextView) ViewBindings.findChildViewById(v, R.id.obligation_quantity_text);
            if (quantityText != null) {
                // v must be the LinearLayout root; getRoot returns it with that type.
                return new ItemMallObligationGoodsBinding(
                (LinearLayout) v, goodsImage, nameText, specText, priceText, quantityText
                );
            }
        }
        }
        }
        }
        // Only reached after a null lookup; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
