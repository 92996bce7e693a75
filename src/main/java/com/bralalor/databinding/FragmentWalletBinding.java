/*
 * Holds typed references to the views of the wallet fragment layout as public final fields, set
 * once in the constructor and read directly by callers. The class is abstract and extends the data
 * binding base class, so a concrete subclass must create the views and pass them in; this class
 * only stores them. Most fields are widgets, but assets is itself a binding, so the views of that
 * nested layout are reached through it rather than directly.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_wallet.xml, written by hand in the style of the generated ones; the parameters follow
 * the order its Impl passes them in.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adContainer;

    /**
     * Unlike the other fields, this is a nested binding object, not a view; code that needs that
     * block's root or children goes through its own fields.
     */
    public final com.bralalor.databinding.ItemCopperAssetsBinding assets;

    public final android.widget.LinearLayout assetsHeader;

    public final android.widget.LinearLayout titleBar;

    public final androidx.recyclerview.widget.RecyclerView rvCoinLog;

    public final android.view.View statusBarView;

    public final android.widget.TextView emptyCoinLog;

    public final androidx.appcompat.widget.AppCompatImageView btnPersonalSetting;

    public final android.widget.TextView tvMobile;

    public final android.widget.TextView tvMemberId;

    public final android.widget.TextView btnPersonal;

    public final androidx.appcompat.widget.AppCompatTextView assetsEntry;

    public final androidx.appcompat.widget.AppCompatTextView balanceEntry;

    public final androidx.appcompat.widget.AppCompatTextView moreEntry;

    public final androidx.appcompat.widget.AppCompatTextView pointEntry;

    public final androidx.appcompat.widget.AppCompatTextView referenceEntry;

    public final androidx.appcompat.widget.AppCompatTextView withdrawEntry;

    public final androidx.appcompat.widget.AppCompatTextView exchangeEntry;

    public final androidx.appcompat.widget.AppCompatTextView transferEntry;

    /**
     * Each argument is stored unchanged in the field of the same name, so swapping two parameters
     * of the same type, such as the eight AppCompatTextView entries, still compiles but binds the
     * wrong views.
     */
    public FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , com.bralalor.databinding.ItemCopperAssetsBinding assets
        , android.widget.LinearLayout assetsHeader
        , android.widget.LinearLayout titleBar
        , androidx.recyclerview.widget.RecyclerView rvCoinLog
        , android.view.View statusBarView
        , android.widget.TextView emptyCoinLog
        , androidx.appcompat.widget.AppCompatImageView btnPersonalSetting
        , android.widget.TextView tvMobile
        , android.widget.TextView tvMemberId
        , android.widget.TextView btnPersonal
        , androidx.appcompat.widget.AppCompatTextView assetsEntry
        , androidx.appcompat.widget.AppCompatTextView balanceEntry
        , androidx.appcompat.widget.AppCompatTextView moreEntry
        , androidx.appcompat.widget.AppCompatTextView pointEntry
        , androidx.appcompat.widget.AppCompatTextView referenceEntry
        , androidx.appcompat.widget.AppCompatTextView withdrawEntry
        , androidx.appcompat.widget.AppCompatTextView exchangeEntry
        , androidx.appcompat.widget.AppCompatTextView transferEntry) {
        // Java requires the base constructor to run first; it receives the binding component, root
        // view and local field count unchanged, and the field assignments follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.assets = assets;
        this.assetsHeader = assetsHeader;
        this.titleBar = titleBar;
        this.rvCoinLog = rvCoinLog;
        this.statusBarView = statusBarView;
        this.emptyCoinLog = emptyCoinLog;
        this.btnPersonalSetting = btnPersonalSetting;
        this.tvMobile = tvMobile;
        this.tvMemberId = tvMemberId;
        this.btnPersonal = btnPersonal;
        this.assetsEntry = assetsEntry;
        this.balanceEntry = balanceEntry;
        this.moreEntry = moreEntry;
        this.pointEntry = pointEntry;
        this.referenceEntry = referenceEntry;
        this.withdrawEntry = withdrawEntry;
        this.exchangeEntry = exchangeEntry;
        this.transferEntry = transferEntry;
    }
}
