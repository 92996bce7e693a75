/*
 * Binds the single text view of the evs_item_video_search_history layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind, which finds tvHistoryData by id and
 * builds the binding, or throws naming that id if it is absent.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class EvsItemVideoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryData;

  private EvsItemVideoSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryData) {
    this.rootView = rootView;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from parent while still
    // returning root itself for bind.
    View root = inflater.inflate(R.layout.evs_item_video_search_history, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // With only one lookup, a break here always means tvHistoryData is missing, and id holds its
    // id for the message.
    missingId: {
      id = R.id.tvHistoryData;
      TextView tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EvsItemVideoSearchHistoryBinding((ConstraintLayout) rootView, tvHistoryData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
