/*
 * Holds an entry row's LinearLayout root together with its icon ImageView and title TextView.
 * inflate builds the view tree from the item_entry layout and passes it to bind. bind finds the
 * two children by id and throws with the id's name if either is absent.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemEntryBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView title;

    public ItemEntryBinding(
        LinearLayout rootLayout,
        ImageView imageView,
        TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.icon = imageView;
        this.title = textView;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static ItemEntryBinding bind(View v) {
        // id tracks the current lookup, so a missing entry_icon is reported before entry_text is
        // ever searched.
        int id;
            id = R.id.entry_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.entry_icon);
            if (imageView != null) {
            id = R.id.entry_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.entry_text);
            if (textView != null) {
                return new ItemEntryBinding(
                (LinearLayout) v, imageView, textView
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    public static ItemEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new row rather than the parent, which
        // bind needs as its root; parent is still passed so layout params can come from it.
        View v = inflater.inflate(R.layout.item_entry, parent, false);
        // Attaching by hand keeps that return value intact; parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
