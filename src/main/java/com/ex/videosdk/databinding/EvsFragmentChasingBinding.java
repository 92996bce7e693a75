/*
 * Binds a layout whose only required child is an included shared list layout, exposed as a nested
 * EvsLayoutBaseRecyclerviewBinding rather than a raw view. bind finds the include's root under
 * recBaseChasing and hands it to the nested binding's bind, which does its own lookups.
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

/**
 * Binds R.layout.evs_fragment_chasing (written by hand, as the generated class would be).
 */
public final class EvsFragmentChasingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EvsLayoutBaseRecyclerviewBinding recBaseChasing;

  private EvsFragmentChasingBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRecyclerviewBinding recBaseChasing) {
    this.rootView = rootView;
    this.recBaseChasing = recBaseChasing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_fragment_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentChasingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recBaseChasing;
      // Found as a plain View because its concrete type is checked by the nested binding, which
      // casts it to FrameLayout.
      View recBaseChasing = ViewBindings.findChildViewById(rootView, id);
      if (recBaseChasing == null) {
        break missingId;
      }
      // If the included layout lacks rec_base or refresh_base, the nested bind throws its own
      // NullPointerException naming that inner id, not recBaseChasing.
      EvsLayoutBaseRecyclerviewBinding binding_recBaseChasing = EvsLayoutBaseRecyclerviewBinding.bind(recBaseChasing);

      return new EvsFragmentChasingBinding((FrameLayout) rootView, binding_recBaseChasing);
    }
    // Reached only when recBaseChasing itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
