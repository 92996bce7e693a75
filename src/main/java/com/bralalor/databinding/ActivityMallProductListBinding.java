/*
 * Declares the product list screen's ten views as public final fields of a ViewDataBinding. A
 * single constructor passes the component, root and local field count to the base class, then
 * stores the views.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMallProductListBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final RecyclerView subCategoryList;

    @NonNull
    public final View viewLine;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * The three RecyclerViews arrive as recyclerView1, recyclerView2 and recyclerView3 and are
     * kept in categoryList, productList and subCategoryList in that order, so swapping two
     * arguments swaps the lists without any error. Likewise editSearchGoods becomes searchEdit,
     * layoutContent becomes emptyView and smartRefresh becomes refreshLayout.
     */
    public ActivityMallProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editSearchGoods
        , ImageView imageIcon
        , RelativeLayout layoutContent
        , RecyclerView recyclerView1
        , RecyclerView recyclerView2
        , RecyclerView recyclerView3
        , View viewLine
        , SmartRefreshLayout smartRefresh
        , TextView textEmpty
        , MyTitleBar titleBar
    ) {
        // The base class gets the local field count before any field is assigned, because Java
        // requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = editSearchGoods;
        this.imageIcon = imageIcon;
        this.emptyView = layoutContent;
        this.categoryList = recyclerView1;
        this.productList = recyclerView2;
        this.subCategoryList = recyclerView3;
        this.viewLine = viewLine;
        this.refreshLayout = smartRefresh;
        this.textEmpty = textEmpty;
        this.titleBar = titleBar;
    }
}
