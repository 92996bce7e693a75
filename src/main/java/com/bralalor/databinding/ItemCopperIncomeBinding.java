/*
 * Wraps an income row: a LinearLayout root with three nested LinearLayouts, a RecyclerView and a
 * TextView. bind resolves the five children one after another, each behind its own null check. The
 * constructor only copies the references into final fields, so a holder built by bind never has a
 * null child.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemCopperIncomeBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ItemCopperIncomeBinding(
        LinearLayout rootLayout,
        LinearLayout firstLayout,
        LinearLayout secondLayout,
        LinearLayout thirdLayout,
        RecyclerView recyclerView,
        TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemCopperIncomeBinding bind(View v) {
        // id is updated before each lookup, and the chain stops at the first null, so after a
        // failure id names the view that broke it, not the last one in the list.
        int id;
            id = R.id.income_first_layout;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.income_first_layout);
            if (firstLayout != null) {
            id = R.id.income_second_layout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.income_second_layout);
            if (secondLayout != null) {
            id = R.id.income_third_layout;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.income_third_layout);
            if (thirdLayout != null) {
            id = R.id.income_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.income_list);
            if (recyclerView != null) {
            // income_text is the last child checked; reaching it means the three layouts and the
            // list were all found.
            id = R.id.income_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.income_text);
            if (textView != null) {
                // v itself becomes rootLayout, so callers must pass the inflated root, not one of
                // its descendants.
                return new ItemCopperIncomeBinding(
                (LinearLayout) v, firstLayout, secondLayout, thirdLayout, recyclerView, textView
                );
            }
        }
        }
        }
        }
        // Only reached when one of the five lookups returned null; the message shows the resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
