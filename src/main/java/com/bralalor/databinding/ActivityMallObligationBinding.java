/*
 * Exposes the obligation screen's views as public final fields. The constructor forwards the
 * component, root and local field count to ViewDataBinding, then keeps the twelve views, whose
 * field names differ from the parameter names.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityMallObligationBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView deliveryMoneyText;

    @NonNull
    public final TextView goodsMoneyText;

    @NonNull
    public final MyTitleBar topBar;

    @NonNull
    public final TextView orderMoneyText;

    @NonNull
    public final TextView textCount;

    /**
     * Mapping by position: buttonPay to submitButton, editSearch to remarkEdit, linearStateEmpty
     * to addressLayout, textView to addressText, textView2 to contactText, textView3 to
     * deliveryMoneyText, textDayReminder to goodsMoneyText, titleBar to topBar and textInfoRight
     * to orderMoneyText. recyclerView, viewLine and textCount keep their names.
     */
    public ActivityMallObligationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonPay
        , EditText editSearch
        , LinearLayout linearStateEmpty
        , RecyclerView recyclerView
        , View viewLine
        , TextView textView
        , TextView textView2
        , TextView textView3
        , TextView textDayReminder
        , MyTitleBar titleBar
        , TextView textInfoRight
        , TextView textCount
    ) {
        // ActivityMallObligationBindingImpl supplies 0 here, so the base class tracks no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = buttonPay;
        this.remarkEdit = editSearch;
        this.addressLayout = linearStateEmpty;
        this.recyclerView = recyclerView;
        this.viewLine = viewLine;
        this.addressText = textView;
        this.contactText = textView2;
        this.deliveryMoneyText = textView3;
        this.goodsMoneyText = textDayReminder;
        this.topBar = titleBar;
        this.orderMoneyText = textInfoRight;
        this.textCount = textCount;
    }
}
