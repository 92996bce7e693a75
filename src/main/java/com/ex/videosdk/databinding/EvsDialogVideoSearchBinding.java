/*
 * Ties the views of the video search dialog layout to typed fields so callers reach them without
 * their own lookups. The two inflate methods turn the layout resource into a view tree and hand
 * its root to bind. bind finds each of ten required children by id in a fixed order and stops at
 * the first one absent, reporting it by resource name. Otherwise it builds the immutable holder
 * around a LinearLayout root.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.evs_dialog_video_search (written by hand, as the generated class would be).
 */
public final class EvsDialogVideoSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout clHistoryBox;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivSearchCloseIcon;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, looked up under
   * R.id.refreshBase, not the snake-case id used by the shared recycler layout binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshBase;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvSearchVideoList;

  @NonNull
  public final LinearLayout tvHead;

  @NonNull
  public final TextView tvHistoryRecovery;

  @NonNull
  public final TextView tvSearchBtn;

  /**
   * Private, so bind is the only way to build an instance and every field is set from a lookup
   * already checked against null.
   */
  private EvsDialogVideoSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout clHistoryBox, @NonNull EditText etSearchInput, @NonNull ImageView ivSearchCloseIcon, @NonNull SmartRefreshLayout refreshBase, @NonNull RecyclerView rvHistoryList, @NonNull RecyclerView rvSearchVideoList, @NonNull LinearLayout tvHead, @NonNull TextView tvHistoryRecovery, @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.back = back;
    this.clHistoryBox = clHistoryBox;
    this.etSearchInput = etSearchInput;
    this.ivSearchCloseIcon = ivSearchCloseIcon;
    this.refreshBase = refreshBase;
    this.rvHistoryList = rvHistoryList;
    this.rvSearchVideoList = rvSearchVideoList;
    this.tvHead = tvHead;
    this.tvHistoryRecovery = tvHistoryRecovery;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so root layout parameters fit it. Attachment is left to
    // the step below, so the inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.evs_dialog_video_search, parent, false);
    // When true the caller must pass a non-null parent, as it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogVideoSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the error path with id still set to the view not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clHistoryBox;
      LinearLayout clHistoryBox = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryBox == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ivSearchCloseIcon;
      ImageView ivSearchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCloseIcon == null) {
        break missingId;
      }

      id = R.id.refreshBase;
      SmartRefreshLayout refreshBase = ViewBindings.findChildViewById(rootView, id);
      if (refreshBase == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rvSearchVideoList;
      RecyclerView rvSearchVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchVideoList == null) {
        break missingId;
      }

      id = R.id.tvHead;
      LinearLayout tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvHistoryRecovery;
      TextView tvHistoryRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecovery == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      return new EvsDialogVideoSearchBinding((LinearLayout) rootView, back, clHistoryBox, etSearchInput, ivSearchCloseIcon, refreshBase, rvHistoryList, rvSearchVideoList, tvHead, tvHistoryRecovery, tvSearchBtn);
    }
    // Converts the integer id into its full resource name, for example "<package>:id/tvSearchBtn"
    // when only the search button is absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
