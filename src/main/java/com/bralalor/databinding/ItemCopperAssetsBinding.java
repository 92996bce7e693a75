package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the included assets layout. Parent bindings hold it in a bindings slot and forward
 * invalidation, lifecycle owner and execution to it.
 */
public abstract class ItemCopperAssetsBinding extends ViewDataBinding {
    
    public ItemCopperAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatImageView imageView7
    , androidx.recyclerview.widget.RecyclerView recyclerView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView7 = imageView7;
        this.recyclerView3 = recyclerView3;
    }
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView7;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
}
