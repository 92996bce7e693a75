/*
 * Binds an invite row whose LinearLayout root holds a single TextView, found by id in bind.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemCopperInviteBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView textView;

    public ItemCopperInviteBinding(
        LinearLayout rootLayout,
        TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemCopperInviteBinding bind(View v) {
        // With a single lookup, id can only name invite_text when the exception is thrown.
        int id;
            id = R.id.invite_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.invite_text);
            if (textView != null) {
                return new ItemCopperInviteBinding(
                (LinearLayout) v, textView
                );
        }
        // Thrown when invite_text is not among v's descendants.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
