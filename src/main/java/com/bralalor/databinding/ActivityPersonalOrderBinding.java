/*
 * Holds a status bar View, a TabLayout and a ViewPager2 as final fields, each copied from the
 * constructor argument of the same name.
 */
package com.bralalor.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the order tabs screen's views.
 */
public abstract class ActivityPersonalOrderBinding extends ViewDataBinding {

    @NonNull public final View statusBar;
    @NonNull public final TabLayout orderTabs;
    @NonNull public final ViewPager2 orderPager;

    public ActivityPersonalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBar
        , TabLayout orderTabs
        , ViewPager2 orderPager
    ) {
        // The three parameter types differ, so a misordered call fails to compile. @NonNull is not
        // checked at runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.orderTabs = orderTabs;
        this.orderPager = orderPager;
    }
}
