package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Stands in for LoadSir's entry: register(view, listener) wraps the view in a LoadService.
 */
public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService<?> register(View view, Callback.OnReloadListener listener) {
        return new LoadService<>(view, listener);
    }
}
