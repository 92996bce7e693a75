/*
 * Looks up the five child views of an address item's LinearLayout by id and wraps them, with the
 * root, in one object implementing ViewBinding. bind checks each id in turn and stops at the first
 * one not found, then throws a NullPointerException naming that id's resource. Otherwise it hands
 * all the views to the constructor, which stores them in final fields under their role names.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final TextView nameMobileText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * Arguments map in order: checkBox becomes defaultCheckBox, and the four TextViews become
   * nameMobileText, addressText, editButton and deleteButton.
   */
  public ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView layoutAddressTextView, @NonNull TextView layoutAddressTextView2,
      @NonNull TextView layoutAddressTextView3, @NonNull TextView layoutAddressTextView4) {
    this.rootView = rootView;
    this.defaultCheckBox = checkBox;
    this.nameMobileText = layoutAddressTextView;
    this.addressText = layoutAddressTextView2;
    this.editButton = layoutAddressTextView3;
    this.deleteButton = layoutAddressTextView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // the one that failed.
    missingId: {
      id = R.id.viewIdLowerL0;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.viewIdO8;
      TextView layoutAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextView == null) {
        break missingId;
      }

      id = R.id.viewIdZ8;
      TextView layoutAddressTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextView2 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerJ9;
      TextView layoutAddressTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextView3 == null) {
        break missingId;
      }

      id = R.id.viewIdO9;
      TextView layoutAddressTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextView4 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAddressBinding((LinearLayout) rootView, checkBox, layoutAddressTextView,
          layoutAddressTextView2, layoutAddressTextView3, layoutAddressTextView4);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
