/*
 * Binds the fast-go dialog layout, whose root is a ConstraintLayout, to fields for its close icon,
 * list, title and a plain View. inflate creates the layout and defers to bind. bind checks the
 * four children in order and stops at the first missing one, throwing a NullPointerException that
 * names its id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class EvsDialogFastGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogFastGo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  private EvsDialogFastGoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recDialogFastGo, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogFastGo = recDialogFastGo;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogFastGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens just after, and only when asked.
    View root = inflater.inflate(R.layout.evs_dialog_fast_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogFastGoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being searched for, so breaking out carries that
    // id to the error below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recDialogFastGo;
      RecyclerView recDialogFastGo = ViewBindings.findChildViewById(rootView, id);
      if (recDialogFastGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is bound as a plain View, so any view type with this id passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Built only after all four children were found. The cast assumes the root is a
      // ConstraintLayout.
      return new EvsDialogFastGoBinding((ConstraintLayout) rootView, ivClose, recDialogFastGo,
          tvTitle, view1);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
