/*
 * Exposes an ImageView as the root of a pager page through the ViewBinding interface.
 */
package com.bralalor.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemPagerImageBinding implements ViewBinding {

    public ImageView rootView;

    @Override public ImageView getRoot() { return rootView; }
}
