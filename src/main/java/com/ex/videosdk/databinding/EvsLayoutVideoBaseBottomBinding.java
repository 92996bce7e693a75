/*
 * Binds the bottom strip layout: a LinearLayout root and the single TextView
 * tvWxRegistrationNumber, found by bind after inflate builds the tree.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds R.layout.evs_layout_video_base_bottom (written by hand, as the generated class would be).
 */
public final class EvsLayoutVideoBaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWxRegistrationNumber;

  private EvsLayoutVideoBaseBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWxRegistrationNumber) {
    this.rootView = rootView;
    this.tvWxRegistrationNumber = tvWxRegistrationNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the LinearLayout itself comes back. With attachToParent true
    // the next line adds it, and parent must not be null.
    View root = inflater.inflate(R.layout.evs_layout_video_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoBaseBottomBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked; if it is absent the block is left with id set to
    // R.id.tvWxRegistrationNumber and the exception names it.
    missingId: {
      id = R.id.tvWxRegistrationNumber;
      TextView tvWxRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWxRegistrationNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new EvsLayoutVideoBaseBottomBinding((LinearLayout) rootView, tvWxRegistrationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
