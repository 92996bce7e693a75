/*
 * Exposes a LinearLayout root through a public, non-final field that callers set; getRoot()
 * returns it, or null until assigned.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductSpecPopupBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
