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

/**
 * Holds the views of the obligation screen. Fields are set once and never reassigned.
 */
public abstract class ActivityMallObligationBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonPay;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final LinearLayout linearStateEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textDayReminder;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView textInfoRight;

    @NonNull
    public final TextView textCount;

    /**
     * Seven of the twelve parameters are TextView (textView, textView2, textView3,
     * textDayReminder, textInfoRight, textCount and others), so their order must match the
     * subclass call exactly; a swap still compiles.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPay = buttonPay;
        this.editSearch = editSearch;
        this.linearStateEmpty = linearStateEmpty;
        this.recyclerView = recyclerView;
        this.viewLine = viewLine;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textDayReminder = textDayReminder;
        this.titleBar = titleBar;
        this.textInfoRight = textInfoRight;
        this.textCount = textCount;
    }
}
