/*
 * Binds the date filter layout as a typed holder of its LinearLayout root and five TextViews:
 * year, month, filter, reset and today. Callers either inflate it, optionally adding it to a
 * parent, or bind an existing view. Both paths end in bind, which resolves each ID in a fixed
 * order and builds the holder through the private constructor. The fields are final and set once,
 * so a binding always reflects the view tree it was created from.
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
public final class LayoutDateFilterBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvYear;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView btnFilter;
    public final android.widget.TextView btnReset;
    public final android.widget.TextView btnToday;

    private LayoutDateFilterBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tvYear, android.widget.TextView tvMonth, android.widget.TextView btnFilter, android.widget.TextView btnReset, android.widget.TextView btnToday) {
        this.rootLayout = rootLayout;
        this.tvYear = tvYear;
        this.tvMonth = tvMonth;
        this.btnFilter = btnFilter;
        this.btnReset = btnReset;
        this.btnToday = btnToday;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static LayoutDateFilterBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static LayoutDateFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.layout_date_filter, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public static LayoutDateFilterBinding bind(View v) {
        // id keeps the last ID tried, so the exception message names exactly the view that was
        // missing; for example, if tv_year and tv_month resolve but btn_filter does not, the
        // lookups stop there and the message carries btn_filter's full resource name.
        int id;
        id = R.id.tv_year;
        android.widget.TextView tvYear = ViewBindings.findChildViewById(v, id);
        if (tvYear == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_month;
        android.widget.TextView tvMonth = ViewBindings.findChildViewById(v, id);
        if (tvMonth == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_filter;
        android.widget.TextView btnFilter = ViewBindings.findChildViewById(v, id);
        if (btnFilter == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_reset;
        android.widget.TextView btnReset = ViewBindings.findChildViewById(v, id);
        if (btnReset == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_today;
        android.widget.TextView btnToday = ViewBindings.findChildViewById(v, id);
        if (btnToday == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        // Reaching this line means all five views were found; the root cast still throws if the
        // layout's top element is not a LinearLayout.
        return new LayoutDateFilterBinding((android.widget.LinearLayout) v, tvYear, tvMonth, btnFilter, btnReset, btnToday);
    }
}
