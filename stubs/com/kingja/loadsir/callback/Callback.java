package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stands in for LoadSir's state page (com.kingja.loadsir, not served): a layout shown in place of
 * the registered view; a tap on it asks the reload listener unless onReloadEvent consumes it.
 */
public abstract class Callback {
    private View rootView;

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    public View obtainRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            final View view = rootView;
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, view)) return;
                if (listener != null) listener.onReload(v);
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    protected void onViewCreate(Context context, View view) {}

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {}

    public void onDetach() {}
}
