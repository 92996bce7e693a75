/*
 * Declares the seven views of the ad-goods home, from status bar to goods list, as final public
 * fields filled once by the constructor.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the ad-goods home; the Impl passes them in this order.
 */
public abstract class ActivityAdsGoodsIndexBinding extends ViewDataBinding {
  public final View statusBarView;

  public final MyTitleBar titleBar;

  public final SmartRefreshLayout refreshLayout;

  public final ImageView ivHeader;

  public final RecyclerView rvCate;

  public final LinearLayout llLines;

  public final RecyclerView rvGoods;

  /**
   * rvCate and rvGoods share the RecyclerView type, so only argument position tells them apart.
   * ActivityAdsGoodsIndexBindingImpl supplies slot 5 to rvCate and slot 7 to rvGoods.
   */
  public ActivityAdsGoodsIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, MyTitleBar titleBar, SmartRefreshLayout refreshLayout, ImageView ivHeader, RecyclerView rvCate, LinearLayout llLines, RecyclerView rvGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.ivHeader = ivHeader;
    this.rvCate = rvCate;
    this.llLines = llLines;
    this.rvGoods = rvGoods;
  }
}
