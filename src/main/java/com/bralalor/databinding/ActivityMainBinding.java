/*
 * Keeps fourteen view references, filled positionally by the constructor and fixed afterwards.
 * Parameters are grouped by type rather than by tab. Numbering the tabs copper 0, mall 1, message
 * 2 and wallet 3, tab k has its icon at position k, its tab LinearLayout at 6+k and its label at
 * 10+k; for mall that is 1, 7 and 11.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the main screen's fragment container and its four tabs (copper, mall, message, wallet),
 * each a LinearLayout with an icon and a label, in the parameter order ActivityMainBindingImpl
 * passes them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView copperIcon;
    @NonNull
    public final ImageView mallIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final ImageView walletIcon;
    /**
     * This is the only FrameLayout parameter, so passing another view type in its place fails to
     * compile.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final LinearLayout copperTab;
    @NonNull
    public final LinearLayout mallTab;
    @NonNull
    public final LinearLayout messageTab;
    @NonNull
    public final LinearLayout walletTab;
    @NonNull
    public final TextView copperLabel;
    @NonNull
    public final TextView mallLabel;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final TextView walletLabel;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView copperIcon, ImageView mallIcon, ImageView messageIcon, ImageView walletIcon
        , FrameLayout fragmentContainer, LinearLayout tabBar
        , LinearLayout copperTab, LinearLayout mallTab, LinearLayout messageTab, LinearLayout walletTab
        , TextView copperLabel, TextView mallLabel, TextView messageLabel, TextView walletLabel) {
        // Runs of same-typed parameters let a reordered call compile while attaching icons or
        // labels to the wrong tab: four ImageViews, then five LinearLayouts counting tabBar, then
        // four TextViews.
        super(_bindingComponent, _root, _localFieldCount);
        this.copperIcon = copperIcon;
        this.mallIcon = mallIcon;
        this.messageIcon = messageIcon;
        this.walletIcon = walletIcon;
        this.fragmentContainer = fragmentContainer;
        this.tabBar = tabBar;
        this.copperTab = copperTab;
        this.mallTab = mallTab;
        this.messageTab = messageTab;
        this.walletTab = walletTab;
        this.copperLabel = copperLabel;
        this.mallLabel = mallLabel;
        this.messageLabel = messageLabel;
        this.walletLabel = walletLabel;
    }
}
