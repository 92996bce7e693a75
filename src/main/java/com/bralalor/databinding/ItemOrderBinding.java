/*
 * Holds an order row: a LinearLayout root, an ImageView, a plain View and twelve TextViews. bind
 * resolves fourteen children one by one, each nested inside the previous null check, and builds
 * the holder only when all are found. The constructor assigns them by position to fields named for
 * order number, status, goods, amounts and buttons. Some ids used here also appear in other row
 * bindings, which works because each lookup searches only v's descendants.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemOrderBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivGoods;
    /**
     * Typed as View, so it can be any view class; bind does not cast it.
     */
    public final View llOperate;
    public final TextView tvOrderNo;
    public final TextView btnCopy;
    public final TextView tvStatus;
    public final TextView tvGoodsName;
    public final TextView tvRefundType;
    public final TextView tvGoodsMoney;
    public final TextView tvNum;
    public final TextView tvPayLabel;
    public final TextView tvSkuName;
    public final TextView tvActualPay;
    public final TextView btnOperate;
    public final TextView detailText12;

    /**
     * Positional mapping: detailText1 becomes tvOrderNo, 2 btnCopy, 3 tvStatus, 4 tvGoodsName, 5
     * tvRefundType, 6 tvGoodsMoney, 7 tvNum, 8 tvPayLabel, 9 tvSkuName, 10 tvActualPay, 11
     * btnOperate and 12 keeps its name.
     */
    public ItemOrderBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        View statusImage,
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
        this.ivGoods = iconImage;
        this.llOperate = statusImage;
        this.tvOrderNo = detailText1;
        this.btnCopy = detailText2;
        this.tvStatus = detailText3;
        this.tvGoodsName = detailText4;
        this.tvRefundType = detailText5;
        this.tvGoodsMoney = detailText6;
        this.tvNum = detailText7;
        this.tvPayLabel = detailText8;
        this.tvSkuName = detailText9;
        this.tvActualPay = detailText10;
        this.btnOperate = detailText11;
        this.detailText12 = detailText12;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemOrderBinding bind(View v) {
        // id is set before each of the fourteen lookups; if order_detail_text_5 is missing, for
        // example, the message names it and the later ids are never searched.
        int id;
            id = R.id.order_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, R.id.order_icon);
            if (iconImage != null) {
            id = R.id.order_image;
            // There is no cast here, so order_image may be any view type, unlike
            // ItemOrderSqtkBinding, which casts the same id to ImageView.
            View statusImage = ViewBindings.findChildViewById(v, R.id.order_image);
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
            // detailText9, later tvSkuName, is the child with id goods_spec_text rather than an
            // order_detail_text id.
            id = R.id.goods_spec_text;
            TextView detailText9 = (TextView) ViewBindings.findChildViewById(v, R.id.goods_spec_text);
            if (detailText9 != null) {
            // detailText10, later tvActualPay, is the child with id order_title_text.
            id = R.id.order_title_text;
            TextView detailText10 = (TextView) ViewBindings.findChildViewById(v, R.id.order_title_text);
            if (detailText10 != null) {
            // detailText11, later btnOperate, is the child with id goods_price_text, so it must be
            // a TextView.
            id = R.id.goods_price_text;
            TextView detailText11 = (TextView) ViewBindings.findChildViewById(v, R.id.goods_price_text);
            if (detailText11 != null) {
            id = R.id.order_detail_text_12;
            TextView detailText12 = (TextView) ViewBindings.findChildViewById(v, R.id.order_detail_text_12);
            if (detailText12 != null) {
                // Arguments must stay in constructor order, since fields are filled by position;
                // swapping two TextViews would compile and bind the wrong views.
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
        // Only reached after a null lookup; the message names the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
