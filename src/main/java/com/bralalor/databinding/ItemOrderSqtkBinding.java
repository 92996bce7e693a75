/*
 * Binds a compact order row: a LinearLayout root with an image and two TextViews. bind looks them
 * up in order and builds the holder only when all three are found. The constructor stores them as
 * ivGoods, tvGoodsName and tvSkuName.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemOrderSqtkBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivGoods;
    public final TextView tvGoodsName;
    public final TextView tvSkuName;

    public ItemOrderSqtkBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        TextView titleText,
        TextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.ivGoods = iconImage;
        this.tvGoodsName = titleText;
        this.tvSkuName = valueText;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemOrderSqtkBinding bind(View v) {
        int id;
            // The same order_image id is cast to ImageView here, so the view with this id must be
            // an ImageView or ClassCastException is thrown.
            id = R.id.order_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, R.id.order_image);
            if (iconImage != null) {
            id = R.id.order_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(v, R.id.order_title_text);
            if (titleText != null) {
            // valueText comes from goods_price_text and is stored as tvSkuName.
            id = R.id.goods_price_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_price_text);
            if (valueText != null) {
                // v must be the LinearLayout root; getRoot returns it with that type.
                return new ItemOrderSqtkBinding(
                (LinearLayout) v, iconImage, titleText, valueText
                );
            }
        }
        }
        // Reached only when a lookup returned null; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
