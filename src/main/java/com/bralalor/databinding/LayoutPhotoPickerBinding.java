/*
 * Exposes a LinearLayout root through a public, non-final field that callers assign; getRoot()
 * returns it, null until set.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPhotoPickerBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
