/*
 * Holds seventeen views of one layout as final fields: a banner container, an avatar image, a
 * settings icon, three linear layouts, an order center view, the status bar view, five text views,
 * the title bar and three entry grids. The constructor hands the binding component, root and
 * observable field count to ViewDataBinding, then stores each argument in the field of the same
 * name.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bralalor.ui.widget.EntryGridView;
import com.bralalor.ui.widget.MyTitleBar;
import com.bralalor.ui.widget.OrderCenterView;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView settingsIcon;
    @NonNull
    public final LinearLayout walletLayout;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final OrderCenterView orderCenterView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final MyTitleBar titleBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final EntryGridView firstEntryGrid;
    @NonNull
    public final EntryGridView secondEntryGrid;
    @NonNull
    public final EntryGridView thirdEntryGrid;
    /**
     * Parameter order differs from field order: the three EntryGridView arguments come first here
     * although their fields are declared last. A caller must follow this list, as the Impl does by
     * leading with slots 14, 15 and 16.
     */
    public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EntryGridView firstEntryGrid, EntryGridView secondEntryGrid, EntryGridView thirdEntryGrid
        , FrameLayout bannerContainer, ShapeableImageView avatarImage, AppCompatImageView settingsIcon
        , LinearLayout walletLayout, LinearLayout couponLayout, LinearLayout orderLayout, OrderCenterView orderCenterView
        , View statusBarView, TextView balanceText, TextView pointsText, MyTitleBar titleBar, TextView nameText
        , TextView levelText, TextView vipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.avatarImage = avatarImage;
        this.settingsIcon = settingsIcon;
        this.walletLayout = walletLayout;
        this.couponLayout = couponLayout;
        this.orderLayout = orderLayout;
        this.orderCenterView = orderCenterView;
        this.statusBarView = statusBarView;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.vipText = vipText;
        // Each grid field takes the argument of the same name, not the one at its position, so
        // firstEntryGrid is the first parameter but is set near the end of this block.
        this.firstEntryGrid = firstEntryGrid;
        this.secondEntryGrid = secondEntryGrid;
        this.thirdEntryGrid = thirdEntryGrid;
    }
}
