/*
 * Binds the evs_dialog_select_episode layout: a ConstraintLayout root holding a close icon, a
 * title and two RecyclerViews. bind resolves the four views by id among the root's children, one
 * after another. It either returns a binding with all of them set or throws naming the first id
 * not found.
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

/**
 * View binding for evs_dialog_select_episode: the episode sheet with its page tabs and grid.
 */
public final class EvsDialogSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogSelectEpisode;

  @NonNull
  public final RecyclerView recDialogSelectPageNum;

  @NonNull
  public final TextView tvTitle;

  private EvsDialogSelectEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recDialogSelectEpisode, @NonNull RecyclerView recDialogSelectPageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogSelectEpisode = recDialogSelectEpisode;
    this.recDialogSelectPageNum = recDialogSelectPageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attach, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_dialog_select_episode, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the id just tried. For example,
    // a missing tvTitle after three successful lookups leaves id equal to R.id.tvTitle.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recDialogSelectEpisode;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView recDialogSelectEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectEpisode == null) {
        break missingId;
      }

      id = R.id.recDialogSelectPageNum;
      RecyclerView recDialogSelectPageNum = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectPageNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EvsDialogSelectEpisodeBinding((ConstraintLayout) rootView, ivClose, recDialogSelectEpisode, recDialogSelectPageNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
