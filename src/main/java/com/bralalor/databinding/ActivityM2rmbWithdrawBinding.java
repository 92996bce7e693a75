package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the withdraw screen's views. Each is set once in the constructor and never reassigned.
 */
public abstract class ActivityM2rmbWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final EditText editFundAccount;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewLine;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView textBalance;

    @NonNull
    public final TextView textDepositShouldKnow;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView textNotice;

    /**
     * The subclass passes 0 for _localFieldCount because no observable fields are watched.
     * editAmount and editFundAccount are both EditText, so swapping them at the call site still
     * compiles.
     */
    public ActivityM2rmbWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , EditText editAmount
        , EditText editFundAccount
        , RecyclerView recyclerView
        , View viewLine
        , SmartRefreshLayout smartRefresh
        , TextView textBalance
        , TextView textDepositShouldKnow
        , MyTitleBar titleBar
        , TextView textNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editAmount = editAmount;
        this.editFundAccount = editFundAccount;
        this.recyclerView = recyclerView;
        this.viewLine = viewLine;
        this.smartRefresh = smartRefresh;
        this.textBalance = textBalance;
        this.textDepositShouldKnow = textDepositShouldKnow;
        this.titleBar = titleBar;
        this.textNotice = textNotice;
    }
}
