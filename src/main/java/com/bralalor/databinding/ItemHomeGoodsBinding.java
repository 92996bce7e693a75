/*
 * Holds a product row: a LinearLayout root with a cover image and name, price and sales TextViews.
 * bind looks up the image and the three texts by id in order. It reuses the root for the inner
 * layout, so rootLayout and itemLayout refer to one view.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemHomeGoodsBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivCover;
    public final LinearLayout itemLayout;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvSales;

    public ItemHomeGoodsBinding(
        LinearLayout rootLayout,
        ImageView imageView,
        LinearLayout innerLayout,
        TextView titleText,
        TextView priceText,
        TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.ivCover = imageView;
        this.itemLayout = innerLayout;
        this.tvName = titleText;
        this.tvPrice = priceText;
        this.tvSales = countText;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemHomeGoodsBinding bind(View v) {
        // id always holds the id of the lookup in progress, so the exception names the first of
        // goods_image, goods_title, goods_price or goods_count that is missing.
        int id;
            id = R.id.goods_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.goods_image);
            if (imageView != null) {
            // the root layout also serves as the inner layout
            LinearLayout innerLayout = (LinearLayout) v;
            id = R.id.goods_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_title);
            if (titleText != null) {
            id = R.id.goods_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_price);
            if (priceText != null) {
            id = R.id.goods_count;
            TextView countText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_count);
            if (countText != null) {
                // innerLayout is passed twice, so getRoot and itemLayout return the same object;
                // changes made through one show through the other.
                return new ItemHomeGoodsBinding(
                innerLayout, imageView, innerLayout, titleText, priceText, countText
                );
            }
        }
        }
        }
        // Only reached after a null lookup; the message gives the resource name stored in id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
