package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for LoadSir's LoadService: the registered view is moved into a FrameLayout
 * (loadLayout) that shows either it (success) or one state page, built from the callback class on
 * first use.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback current;
    private Class<? extends Callback> currentClass = SuccessCallback.class;

    LoadService(View view, Callback.OnReloadListener listener) {
        this.listener = listener;
        this.successView = view;
        loadLayout = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentClass;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Runs on the calling thread here, while the library's layout posts the switch to the main
     * thread when called from another one.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        if (current != null) {
            current.onDetach();
            loadLayout.removeView(current.obtainRootView(loadLayout.getContext(), listener));
            current = null;
        }
        currentClass = callbackClass;
        if (callbackClass == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = obtain(callbackClass);
        View view = callback.obtainRootView(loadLayout.getContext(), listener);
        successView.setVisibility(View.INVISIBLE);
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = callback;
        callback.onAttach(loadLayout.getContext(), view);
    }

    public LoadService<T> setCallback(Class<? extends Callback> callbackClass, Transport transport) {
        Callback callback = obtain(callbackClass);
        transport.order(loadLayout.getContext(), callback.obtainRootView(loadLayout.getContext(), listener));
        return this;
    }

    /**
     * Any callback class is built by reflection on first use here, while the library shows only
     * callbacks added through its builder and throws IllegalArgumentException for any other.
     */
    private Callback obtain(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            callbacks.put(callbackClass, callback);
        }
        return callback;
    }
}
