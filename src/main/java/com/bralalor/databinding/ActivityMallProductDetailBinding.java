/*
 * Keeps twenty-two views as public final fields, each copied from the constructor argument of the
 * same name and fixed from then on. Types are the only check on argument order: the compiler
 * catches a Button passed where a TextView belongs, but not a swap inside a run of equal types.
 * The field declarations follow the parameter order, so the two lists can be read side by side
 * when a view is added.
 */
package com.bralalor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralalor.ui.widget.MyTitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the product detail screen's views, in the order ActivityMallProductDetailBindingImpl passes them.
 */
public abstract class ActivityMallProductDetailBinding extends ViewDataBinding {

    /**
     * btnBuyNow and btnAddCart share a type, so a caller must pass them in exactly this order.
     */
    @NonNull public final Button btnBuyNow;
    @NonNull public final Button btnAddCart;
    @NonNull public final FrameLayout layoutFindHerb;
    @NonNull public final ImageView btnFindHerb;
    /**
     * linearFreight, layoutAttr and linearBottom are three LinearLayouts in a row, so their
     * placement also rests on order alone.
     */
    @NonNull public final LinearLayout linearFreight;
    @NonNull public final LinearLayout layoutAttr;
    @NonNull public final LinearLayout linearBottom;
    @NonNull public final View viewLine;
    @NonNull public final TabLayout tabLayout;
    /**
     * Eight TextViews run from textFreight to tvSaleNum. Counting from btnBuyNow at 0, they take
     * positions 9 to 16, and a call that shifts one of them by a place still compiles.
     */
    @NonNull public final TextView textFreight;
    @NonNull public final TextView tvDeliveryType;
    @NonNull public final TextView tvAttrChildValue;
    @NonNull public final TextView tvAttrValue;
    @NonNull public final TextView tvMarketPrice;
    @NonNull public final TextView tvSalePrice;
    @NonNull public final TextView tvUnit;
    @NonNull public final TextView tvSaleNum;
    @NonNull public final MyTitleBar titleBar;
    @NonNull public final TextView tvGoodsName;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final WebView webView;
    @NonNull public final TextView tvSpec;

    public ActivityMallProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBuyNow, Button btnAddCart, FrameLayout layoutFindHerb, ImageView btnFindHerb
        , LinearLayout linearFreight, LinearLayout layoutAttr, LinearLayout linearBottom, View viewLine
        , TabLayout tabLayout, TextView textFreight, TextView tvDeliveryType, TextView tvAttrChildValue
        , TextView tvAttrValue, TextView tvMarketPrice, TextView tvSalePrice, TextView tvUnit
        , TextView tvSaleNum, MyTitleBar titleBar, TextView tvGoodsName, ViewPager2 viewPager
        , WebView webView, TextView tvSpec
    ) {
        // @NonNull on the fields is not enforced; a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.btnAddCart = btnAddCart;
        this.layoutFindHerb = layoutFindHerb;
        this.btnFindHerb = btnFindHerb;
        this.linearFreight = linearFreight;
        this.layoutAttr = layoutAttr;
        this.linearBottom = linearBottom;
        this.viewLine = viewLine;
        this.tabLayout = tabLayout;
        this.textFreight = textFreight;
        this.tvDeliveryType = tvDeliveryType;
        this.tvAttrChildValue = tvAttrChildValue;
        this.tvAttrValue = tvAttrValue;
        this.tvMarketPrice = tvMarketPrice;
        this.tvSalePrice = tvSalePrice;
        this.tvUnit = tvUnit;
        this.tvSaleNum = tvSaleNum;
        this.titleBar = titleBar;
        this.tvGoodsName = tvGoodsName;
        this.viewPager = viewPager;
        this.webView = webView;
        this.tvSpec = tvSpec;
    }
}
