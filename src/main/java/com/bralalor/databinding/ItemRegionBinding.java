/*
 * Treats a single TextView as the whole row: callers assign the public rootView field, and
 * getRoot() returns it, or null until it is set.
 */
package com.bralalor.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRegionBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
