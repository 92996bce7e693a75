/*
 * Binds the assets row layout to a holder of its LinearLayout root and two TextViews, one for the
 * token name and one for the amount. Inflating always goes through bind, which requires both
 * children and a LinearLayout root.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of rv_item_assets.xml, written by hand in the style of the generated ones.
 */
public final class RvItemAssetsBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tokenName;
    public final android.widget.TextView amount;

    private RvItemAssetsBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tokenName, android.widget.TextView amount) {
        this.rootLayout = rootLayout;
        this.tokenName = tokenName;
        this.amount = amount;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemAssetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemAssetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to the parent afterward only when asked, so
        // the returned view is always the row's own root; attachToParent true with a null parent
        // fails at addView.
        View v = inflater.inflate(R.layout.rv_item_assets, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public static RvItemAssetsBinding bind(View v) {
        int id;
        id = R.id.token_name;
        android.widget.TextView tokenName = ViewBindings.findChildViewById(v, id);
        // A missing token_name throws here, before amount is looked up.
        if (tokenName == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.amount;
        android.widget.TextView amount = ViewBindings.findChildViewById(v, id);
        if (amount == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return new RvItemAssetsBinding((android.widget.LinearLayout) v, tokenName, amount);
    }
}
