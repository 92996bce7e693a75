/*
 * Holds typed references to a check-in row: a LinearLayout root containing a RecyclerView, a label
 * AppCompatTextView and a value TextView. bind looks up each child by id in a fixed order and
 * builds the holder only once all three are found.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemCopperCheckinBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView labelText;
    public final TextView valueText;

    public ItemCopperCheckinBinding(
        LinearLayout rootLayout,
        RecyclerView recyclerView,
        AppCompatTextView labelText,
        TextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemCopperCheckinBinding bind(View v) {
        // id is set before every lookup so the exception names the first missing child; for
        // example, if checkin_list is found but checkin_label is not, the message names
        // checkin_label and checkin_value is never searched.
        int id;
            id = R.id.checkin_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.checkin_list);
            if (recyclerView != null) {
            id = R.id.checkin_label;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(v, R.id.checkin_label);
            if (labelText != null) {
            id = R.id.checkin_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(v, R.id.checkin_value);
            if (valueText != null) {
                // The cast assumes v is the LinearLayout root itself; any other view type throws
                // ClassCastException instead of the missing-view error.
                return new ItemCopperCheckinBinding(
                (LinearLayout) v, recyclerView, labelText, valueText
                );
            }
        }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
