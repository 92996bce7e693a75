/*
 * Declares the cart screen's views as public final fields of a ViewDataBinding. Its one
 * constructor passes the first three arguments to the base class and stores the nine views.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityMallCartBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSettle;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final RecyclerView rvCart;

    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvManage;

    /**
     * Parameters are stored under different names: buttonCancel becomes btnDelete, buttonSubmit
     * becomes btnSettle, textCount becomes tvGoodsCount and textReminder becomes tvManage. An
     * argument's position, not its name, picks its field.
     */
    public ActivityMallCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonCancel
        , Button buttonSubmit
        , CheckBox checkAllCart
        , RecyclerView recyclerView
        , View viewLine
        , TextView textTotalPrice
        , MyTitleBar titleBar
        , TextView textCount
        , TextView textReminder
    ) {
        // ActivityMallCartBindingImpl passes 0 for the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = buttonCancel;
        this.btnSettle = buttonSubmit;
        this.cbSelectAll = checkAllCart;
        this.rvCart = recyclerView;
        this.viewLine = viewLine;
        this.tvTotal = textTotalPrice;
        this.titleBar = titleBar;
        this.tvGoodsCount = textCount;
        this.tvManage = textReminder;
    }
}
