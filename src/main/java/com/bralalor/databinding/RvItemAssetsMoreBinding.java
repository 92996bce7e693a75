/*
 * Binds the "more" row of the copper assets list, keeping its LinearLayout root and a single arrow
 * ImageView. Both inflate overloads route through bind, so the arrow check and root cast apply
 * however the row is created.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of item_copper_assets_more.xml, written by hand in the style of the generated ones.
 */
public final class RvItemAssetsMoreBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView arrow;

    private RvItemAssetsMoreBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView arrow) {
        this.rootLayout = rootLayout;
        this.arrow = arrow;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemAssetsMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemAssetsMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so the return value stays the row root; attachToParent
        // true needs a non-null parent.
        View v = inflater.inflate(R.layout.item_copper_assets_more, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public static RvItemAssetsMoreBinding bind(View v) {
        int id;
        id = R.id.arrow;
        android.widget.ImageView arrow = ViewBindings.findChildViewById(v, id);
        // The arrow is required; without it the method throws instead of returning a holder with a
        // null field.
        if (arrow == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return new RvItemAssetsMoreBinding((android.widget.LinearLayout) v, arrow);
    }
}
