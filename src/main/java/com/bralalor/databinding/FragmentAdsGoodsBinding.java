package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the goods grid of one channel and category; the Impl passes them in this order.
 */
public abstract class FragmentAdsGoodsBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvGoods;

  /**
   * Both views come from slots 1 and 2 of the Impl's array, in this order.
   */
  public FragmentAdsGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
  }
}
