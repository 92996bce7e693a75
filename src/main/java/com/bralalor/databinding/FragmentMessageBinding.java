/*
 * Abstract holder for the message tab's views: a personal button, a message list inside a
 * SwipeRefreshLayout, a top bar, a settings text and two title texts. The subclass constructor
 * supplies them once, and the final fields keep those references for the binding's lifetime.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the message tab's views, in the parameter order FragmentMessageBindingImpl passes them.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnPersonal;
    @NonNull
    public final RecyclerView rvMessages;
    @NonNull
    public final View topBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView btnSettings;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Copies each parameter into the field of the same name; btnSettings, tvSubtitle and tvTitle
     * share a type, so passing them in another order compiles but mixes up the three texts.
     */
    public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnPersonal, RecyclerView rvMessages, View topBar, SwipeRefreshLayout swipeRefresh
        , TextView btnSettings, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPersonal = btnPersonal;
        this.rvMessages = rvMessages;
        this.topBar = topBar;
        this.swipeRefresh = swipeRefresh;
        this.btnSettings = btnSettings;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
