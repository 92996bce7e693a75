/*
 * Binds the shared layout of a SmartRefreshLayout and a RecyclerView under a FrameLayout root,
 * used on its own and as the nested binding inside the chasing and TV list bindings. bind finds
 * the list by rec_base and the refresh view by refresh_base. It throws naming the first one
 * missing.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.evs_layout_base_recyclerview (written by hand, as the generated class would be).
 */
public final class EvsLayoutBaseRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recBase;

  /**
   * Bound from R.id.refresh_base; the search dialog's field of the same name comes from the
   * distinct id R.id.refreshBase.
   */
  @NonNull
  public final SmartRefreshLayout refreshBase;

  private EvsLayoutBaseRecyclerviewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recBase, @NonNull SmartRefreshLayout refreshBase) {
    this.rootView = rootView;
    this.recBase = recBase;
    this.refreshBase = refreshBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout parameters only; addView below attaches on request.
    View root = inflater.inflate(R.layout.evs_layout_base_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutBaseRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are snake-case, unlike the camel-case ids of the other layouts, so renaming them
      // in the layout must be matched here.
      id = R.id.rec_base;
      RecyclerView recBase = ViewBindings.findChildViewById(rootView, id);
      if (recBase == null) {
        break missingId;
      }

      id = R.id.refresh_base;
      SmartRefreshLayout refreshBase = ViewBindings.findChildViewById(rootView, id);
      if (refreshBase == null) {
        break missingId;
      }

      // When reached via a parent binding, rootView is the included view, so that view must be a
      // FrameLayout or this cast throws.
      return new EvsLayoutBaseRecyclerviewBinding((FrameLayout) rootView, recBase, refreshBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
