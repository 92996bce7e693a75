/*
 * Keeps eight views as public final fields: an EditText, two ImageViews, a RecyclerView, a
 * LinearLayout, a plain View, a SmartRefreshLayout and the MyTitleBar. Each is copied once from
 * the constructor argument of the same name.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the keyword search screen's views, in the order ActivityMallSearchBindingImpl passes them.
 */
public abstract class ActivityMallSearchBinding extends ViewDataBinding {

    @NonNull public final EditText etSearch;
    /**
     * clearImage and searchImage are both ImageViews, so swapping them in a call still compiles
     * but mixes up the two icons.
     */
    @NonNull public final ImageView clearImage;
    @NonNull public final ImageView searchImage;
    @NonNull public final RecyclerView rvGoods;
    @NonNull public final LinearLayout searchBarLayout;
    /**
     * This field is typed as View, so any View subclass fits this slot.
     */
    @NonNull public final View statusBarView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final MyTitleBar topBar;

    public ActivityMallSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch, ImageView clearImage, ImageView searchImage, RecyclerView rvGoods
        , LinearLayout searchBarLayout, View statusBarView, SmartRefreshLayout refreshLayout, MyTitleBar topBar
    ) {
        // @NonNull is advisory only; a null passed in is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.clearImage = clearImage;
        this.searchImage = searchImage;
        this.rvGoods = rvGoods;
        this.searchBarLayout = searchBarLayout;
        this.statusBarView = statusBarView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }
}
