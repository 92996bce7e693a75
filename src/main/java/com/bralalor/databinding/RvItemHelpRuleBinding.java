/*
 * Binds a help rule row to its LinearLayout root and two TextViews for title and time. The inflate
 * overloads create the view from item_help_rule and pass it to bind, which requires both children
 * before building the holder.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of item_help_rule.xml, written by hand in the style of the generated ones.
 */
public final class RvItemHelpRuleBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTime;

    private RvItemHelpRuleBinding(android.widget.LinearLayout rootLayout, android.widget.TextView tvTitle, android.widget.TextView tvTime) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemHelpRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemHelpRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater apply the parent's layout
        // params while the method still returns the row root; with attachToParent true the parent
        // must be non-null.
        View v = inflater.inflate(R.layout.item_help_rule, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public static RvItemHelpRuleBinding bind(View v) {
        int id;
        id = R.id.tv_title;
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(v, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_time;
        android.widget.TextView tvTime = ViewBindings.findChildViewById(v, id);
        // tv_time is checked only after tv_title is found, so a layout missing both reports
        // tv_title.
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return new RvItemHelpRuleBinding((android.widget.LinearLayout) v, tvTitle, tvTime);
    }
}
