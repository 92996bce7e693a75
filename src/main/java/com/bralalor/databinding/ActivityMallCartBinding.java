package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

/**
 * Holds the cart screen's views. Each is assigned once in the constructor.
 */
public abstract class ActivityMallCartBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final CheckBox checkAllCart;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView textTotalPrice;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textReminder;

    /**
     * buttonCancel and buttonSubmit are both Button, and three fields are TextView, so an argument
     * swap here compiles but binds the wrong view.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.checkAllCart = checkAllCart;
        this.recyclerView = recyclerView;
        this.viewLine = viewLine;
        this.textTotalPrice = textTotalPrice;
        this.titleBar = titleBar;
        this.textCount = textCount;
        this.textReminder = textReminder;
    }
}
