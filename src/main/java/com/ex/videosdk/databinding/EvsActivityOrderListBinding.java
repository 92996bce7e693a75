/*
 * Binds the evs_activity_order_list layout: a FrameLayout root holding a view with id head and an
 * included recycler layout that gets its own nested binding. bind looks up both among the root's
 * children and throws if either is missing.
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
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds R.layout.evs_activity_order_list (written by hand, as the generated class would be).
 */
public final class EvsActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EvsLayoutBaseRecyclerviewBinding baseRecOrderList;

  @NonNull
  public final View head;

  private EvsActivityOrderListBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRecyclerviewBinding baseRecOrderList, @NonNull View head) {
    this.rootView = rootView;
    this.baseRecOrderList = baseRecOrderList;
    this.head = head;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves it naming the missing
    // view for the exception message below.
    missingId: {
      id = R.id.baseRecOrderList;
      View baseRecOrderList = ViewBindings.findChildViewById(rootView, id);
      if (baseRecOrderList == null) {
        break missingId;
      }
      // Bound before head is looked up, so an exception from the nested bind comes before head is
      // checked.
      EvsLayoutBaseRecyclerviewBinding binding_baseRecOrderList = EvsLayoutBaseRecyclerviewBinding.bind(baseRecOrderList);

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      return new EvsActivityOrderListBinding((FrameLayout) rootView, binding_baseRecOrderList, head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
