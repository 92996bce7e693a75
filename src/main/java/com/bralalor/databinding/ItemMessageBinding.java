/*
 * Exposes a LinearLayout as a row's root view through the ViewBinding interface.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageBinding implements ViewBinding {

    public LinearLayout rootLayout;

    @Override public LinearLayout getRoot() { return rootLayout; }
}
