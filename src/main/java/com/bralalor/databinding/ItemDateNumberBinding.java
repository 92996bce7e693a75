/*
 * Exposes a TextView as the root of a row through the ViewBinding interface.
 */
package com.bralalor.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDateNumberBinding implements ViewBinding {

    public TextView rootView;

    @Override public TextView getRoot() { return rootView; }
}
