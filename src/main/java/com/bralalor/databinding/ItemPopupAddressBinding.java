/*
 * Exposes a LinearLayout root through a public, non-final field that callers assign themselves;
 * getRoot() returns it, or null while it is unset.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemPopupAddressBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
