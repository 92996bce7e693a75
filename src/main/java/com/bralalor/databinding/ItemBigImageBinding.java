/*
 * Binds a layout whose root is itself the only image, so rootView and image are the same
 * ImageView; inflate builds the view without attaching it, and bind wraps it.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralalor.R;

public final class ItemBigImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public ItemBigImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.image = imageView2;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the inflated
    // root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.itembigimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView3 = (ImageView) rootView;
    return new ItemBigImageBinding(imageView3, imageView3);
  }
}
