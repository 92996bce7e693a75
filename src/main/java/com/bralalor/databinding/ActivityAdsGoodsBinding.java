package com.bralalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the goods by channel and category: search box, channel and category tabs, the list fragment; the Impl passes them in this order.
 */
public abstract class ActivityAdsGoodsBinding extends ViewDataBinding {
  public final View statusBarView;

  public final EditText etKeyword;

  public final TabLayout tabChannel;

  public final TabLayout tabCategory;

  public final FrameLayout fragmentContainer;

  /**
   * Arguments follow slots 1 to 5. tabChannel and tabCategory are both TabLayout, so only their
   * position tells them apart, and swapping them still compiles.
   */
  public ActivityAdsGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, EditText etKeyword, TabLayout tabChannel, TabLayout tabCategory, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.etKeyword = etKeyword;
    this.tabChannel = tabChannel;
    this.tabCategory = tabCategory;
    this.fragmentContainer = fragmentContainer;
  }
}
