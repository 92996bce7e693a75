/*
 * Binds a negotiation record row: a LinearLayout root with three TextViews found by id. bind
 * resolves them in order and stops at the first missing one. The constructor then stores them
 * under type, operator and time field names.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemNegotiateBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView tvType;
    public final TextView tvOperator;
    public final TextView tvTime;

    /**
     * Parameters map onto fields by position: labelText goes to tvType, valueText to tvOperator
     * and statusText to tvTime.
     */
    public ItemNegotiateBinding(
        LinearLayout rootLayout,
        TextView labelText,
        TextView valueText,
        TextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.tvType = labelText;
        this.tvOperator = valueText;
        this.tvTime = statusText;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemNegotiateBinding bind(View v) {
        // id follows the lookups, so a missing negotiate_value_text is named even when
        // negotiate_status_text is also absent.
        int id;
            id = R.id.negotiate_label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(v, R.id.negotiate_label_text);
            if (labelText != null) {
            id = R.id.negotiate_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(v, R.id.negotiate_value_text);
            if (valueText != null) {
            id = R.id.negotiate_status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(v, R.id.negotiate_status_text);
            if (statusText != null) {
                return new ItemNegotiateBinding(
                (LinearLayout) v, labelText, valueText, statusText
                );
            }
        }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
