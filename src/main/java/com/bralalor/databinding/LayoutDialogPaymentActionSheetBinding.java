/*
 * Exposes a LinearLayout root through a public, non-final field that callers set; getRoot()
 * returns that field as it is, null until assigned.
 */
package com.bralalor.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogPaymentActionSheetBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
