/*
 * Inflates or wraps the date filter layout and captures four of its TextViews plus the
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child by ID, fails on
 * the first one missing, and only then builds the immutable holder through the private
 * constructor.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of layout_date_filter.xml, written by hand in the style of the generated ones.
 */
public final class LayoutAssetsDateFilterBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    /**
     * g, f, b and c hold the views that bind finds under tv_year, tv_month, btn_filter and
     * btn_today, in that order.
     */
    public final android.widget.TextView g;
    public final android.widget.TextView f;
    public final android.widget.TextView b;
    public final android.widget.TextView c;

    private LayoutAssetsDateFilterBinding(android.widget.LinearLayout rootLayout, android.widget.TextView g, android.widget.TextView f, android.widget.TextView b, android.widget.TextView c) {
        this.rootLayout = rootLayout;
        this.g = g;
        this.f = f;
        this.b = b;
        this.c = c;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static LayoutAssetsDateFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAssetsDateFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching
        // stays false here and is done with addView, so inflate returns the layout root itself,
        // which bind needs to cast. When attachToParent is true, parent must be non-null.
        View v = inflater.inflate(R.layout.layout_date_filter, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public static LayoutAssetsDateFilterBinding bind(View v) {
        int id;
        id = R.id.tv_year;
        android.widget.TextView g = ViewBindings.findChildViewById(v, id);
        if (g == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_month;
        android.widget.TextView f = ViewBindings.findChildViewById(v, id);
        if (f == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_filter;
        android.widget.TextView b = ViewBindings.findChildViewById(v, id);
        if (b == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_today;
        android.widget.TextView c = ViewBindings.findChildViewById(v, id);
        if (c == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        // The root must be a LinearLayout, or the cast throws ClassCastException after all four
        // lookups have succeeded.
        return new LayoutAssetsDateFilterBinding((android.widget.LinearLayout) v, g, f, b, c);
    }
}
