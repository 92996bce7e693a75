/*
 * Holds typed references to the views of the TV detail-list layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id, wraps the nested recycler layout in its own binding and passes everything to the
 * private constructor. The first missing id aborts with a NullPointerException that names it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ToolBarEx;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class EvsActivityTvDetailListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTvDetail;

  @NonNull
  public final EvsLayoutBaseRecyclerviewBinding baseRecTvDetail;

  @NonNull
  public final CollapsingToolbarLayout tblTvDetail;

  @NonNull
  public final ToolBarEx toolbarTvDetail;

  @NonNull
  public final ImageView tvTvDetailHead;

  private EvsActivityTvDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTvDetail, @NonNull EvsLayoutBaseRecyclerviewBinding baseRecTvDetail,
      @NonNull CollapsingToolbarLayout tblTvDetail, @NonNull ToolBarEx toolbarTvDetail,
      @NonNull ImageView tvTvDetailHead) {
    this.rootView = rootView;
    this.appBarTvDetail = appBarTvDetail;
    this.baseRecTvDetail = baseRecTvDetail;
    this.tblTvDetail = tblTvDetail;
    this.toolbarTvDetail = toolbarTvDetail;
    this.tvTvDetailHead = tvTvDetailHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params.
    // Attaching is done by hand next, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.evs_activity_tv_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityTvDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the view that was
    // not found.
    missingId: {
      id = R.id.appBarTvDetail;
      AppBarLayout appBarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarTvDetail == null) {
        break missingId;
      }

      id = R.id.baseRecTvDetail;
      View baseRecTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseRecTvDetail == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which checks that layout's
      // children in turn.
      EvsLayoutBaseRecyclerviewBinding binding_baseRecTvDetail = EvsLayoutBaseRecyclerviewBinding.bind(baseRecTvDetail);

      id = R.id.tblTvDetail;
      CollapsingToolbarLayout tblTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tblTvDetail == null) {
        break missingId;
      }

      id = R.id.toolbarTvDetail;
      ToolBarEx toolbarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvDetail == null) {
        break missingId;
      }

      id = R.id.tvTvDetailHead;
      ImageView tvTvDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDetailHead == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new EvsActivityTvDetailListBinding((CoordinatorLayout) rootView, appBarTvDetail,
          binding_baseRecTvDetail, tblTvDetail, toolbarTvDetail, tvTvDetailHead);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the
    // missing view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
