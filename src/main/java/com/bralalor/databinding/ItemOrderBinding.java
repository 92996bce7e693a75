package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding for an order row: two images and twelve texts, all required, in a LinearLayout
 * root.
 */
public final class ItemOrderBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final ImageView statusImage;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    public final TextView detailText11;
    public final TextView detailText12;

    public ItemOrderBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        ImageView statusImage,
        TextView detailText1,
        TextView detailText2,
        TextView detailText3,
        TextView detailText4,
        TextView detailText5,
        TextView detailText6,
        TextView detailText7,
        TextView detailText8,
        TextView detailText9,
        TextView detailText10,
        TextView detailText11,
        TextView detailText12
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemOrderBinding bind(View v) {
        // id is reassigned before every lookup, so when the chain stops the exception reports
        // exactly the missing child. Children after it are never searched.
        int id;
            id = R.id.order_icon;
            // iconImage comes from order_icon and statusImage from order_image.
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, R.id.order_icon);
            if (iconImage != null) {
            id = R.id.order_image;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(v, R.id.order_image);
            if (statusImage != null) {
            id = R.id.order_detail_text_1;
            TextView detailText1 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_1);
            if (detailText1 != null) {
            id = R.id.order_detail_text_2;
            TextView detailText2 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_2);
            if (detailText2 != null) {
            id = R.id.order_detail_text_3;
            TextView detailText3 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_3);
            if (detailText3 != null) {
            id = R.id.order_detail_text_4;
            TextView detailText4 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_4);
            if (detailText4 != null) {
            id = R.id.order_detail_text_5;
            TextView detailText5 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_5);
            if (detailText5 != null) {
            id = R.id.order_detail_text_6;
            TextView detailText6 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_6);
            if (detailText6 != null) {
            id = R.id.order_detail_text_7;
            TextView detailText7 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_7);
            if (detailText7 != null) {
            id = R.id.order_detail_text_8;
            TextView detailText8 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_8);
            if (detailText8 != null) {
            // detailText9, detailText10 and detailText11 come from goods_spec_text,
            // order_title_text and goods_price_text. ItemOrderSqtkBinding looks up some of the
            // same ids, so renaming one in a layout affects both bindings.
            id = R.id.goods_spec_text;
            TextView detailText9 = (TextView) ViewBindings.findChildViewById(v, R.id.goods_spec_text);
            if (detailText9 != null) {
            id = R.id.order_title_text;
            TextView detailText10 = (TextView) ViewBindings.findChildViewById(v, R.id.order_title_text);
            if (detailText10 != null) {
            id = R.id.goods_price_text;
            TextView detailText11 = (TextView) ViewBindings.findChildViewById(v, R.id.goods_price_text);
            if (detailText11 != null) {
            id = R.id.order_detail_text_12;
            TextView detailText12 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_12);
            if (detailText12 != null) {
                // The root plus fourteen children are passed in constructor order. The texts are
                // all TextView and the images both ImageView, so swapping two arguments would
                // still compile and silently bind the wrong view.
                return new ItemOrderBinding(
                (LinearLayout) v, iconImage, statusImage, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8, detailText9, detailText10, detailText11, detailText12
                );
            }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Only reached when one of the fourteen lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
