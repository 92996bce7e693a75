/*
 * Wraps a LinearLayout as a ViewBinding, returning whatever rootLayout holds, which stays null
 * until a caller assigns it.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAdsGoodsCateBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
