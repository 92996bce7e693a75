/*
 * Declares the assets item's two view references, the all-assets button and its RecyclerView,
 * stored once by the constructor after ViewDataBinding is set up. The copper and wallet fragment
 * bindings each hold an instance of it as their included assets binding.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCopperAssetsBinding extends ViewDataBinding {
    
    public ItemCopperAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatImageView btnAllAssets
    , androidx.recyclerview.widget.RecyclerView rvAssets
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllAssets = btnAllAssets;
        this.rvAssets = rvAssets;
    }
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnAllAssets;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAssets;
}
