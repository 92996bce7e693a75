/*
 * Holds a shopping-cart row: a FrameLayout root with an action button, a selection CheckBox, a
 * goods image, a content LinearLayout, a NumberCounterView for quantity and name, spec and price
 * TextViews. bind resolves the eight children in a fixed order, each lookup nested inside the
 * previous null check. The holder is built only when all eight are found; otherwise the first
 * missing id is reported. Field names differ from the constructor parameter names, but the order
 * of assignment matches the order bind passes the views.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;
import com.bralalor.ui.widget.NumberCounterView;

public final class ItemMallCartGoodsBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final Button actionButton;
    public final CheckBox cbSelect;
    public final ImageView ivGoods;
    public final LinearLayout layoutItem;
    public final NumberCounterView countView;
    public final TextView tvGoodsName;
    public final TextView tvSpec;
    public final TextView tvPrice;

    public ItemMallCartGoodsBinding(
        FrameLayout rootLayout,
        Button actionButton,
        CheckBox selectCheckBox,
        ImageView goodsImage,
        LinearLayout contentLayout,
        NumberCounterView quantityCounter,
        TextView nameText,
        TextView specText,
        TextView priceText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cbSelect = selectCheckBox;
        this.ivGoods = goodsImage;
        this.layoutItem = contentLayout;
        this.countView = quantityCounter;
        this.tvGoodsName = nameText;
        this.tvSpec = specText;
        this.tvPrice = priceText;
    }

    @Override public FrameLayout getRoot() { return rootLayout; }

    public static ItemMallCartGoodsBinding bind(View v) {
        // Set before each of the eight lookups; for example, if the counter is missing, the
        // message names cart_quantity_counter and the three text ids are never searched.
        int id;
            id = R.id.cart_action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(v, R.id.cart_action_button);
            if (actionButton != null) {
            id = R.id.cart_select_check_box;
            CheckBox selectCheckBox = (CheckBox) ViewBindings.findChildViewById(v, R.id.cart_select_check_box);
            if (selectCheckBox != null) {
            id = R.id.cart_goods_image;
            ImageView goodsImage = (ImageView) ViewBindings.findChildViewById(v, R.id.cart_goods_image);
            if (goodsImage != null) {
            id = R.id.cart_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.cart_content_layout);
            if (contentLayout != null) {
            id = R.id.cart_quantity_counter;
            // The cast to NumberCounterView fails with ClassCastException if the view with this id
            // is of another type.
            NumberCounterView quantityCounter = (NumberCounterView) ViewBindings.findChildViewById(v, R.id.cart_quantity_counter);
            if (quantityCounter != null) {
            // goods_name_text, goods_spec_text and goods_price_text are shared with other row
            // bindings; each lookup only searches v's own descendants, so sharing an id across
            // layouts does not mix up rows.
            id = R.id.goods_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_name_text);
            if (nameText != null) {
            id = R.id.goods_spec_text;
            TextView specText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_spec_text);
            if (specText != null) {
            id = R.id.goods_price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(v, R.id.goods_price_text);
            if (priceText != null) {
                // Arguments follow the constructor's order: button, check box, image, content
                // layout, counter, then name, spec and price; swapping two of them would put the
                // wrong view in a field without any error.
                return new ItemMallCartGoodsBinding(
                (FrameLayout) v, actionButton, selectCheckBox, goodsImage, contentLayout, quantityCounter, nameText, specText, priceText
                );
            }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when one lookup returned null; getResourceName turns the stored id into
        // readable text.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
