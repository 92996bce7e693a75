/*
 * Holds the withdraw screen's views as public final fields, filled by a single constructor call
 * from ActivityM2rmbWithdrawBindingImpl. The constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores the ten views.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityM2rmbWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final Button a;

    @NonNull
    public final EditText c;

    @NonNull
    public final EditText b;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final View e;

    @NonNull
    public final SmartRefreshLayout f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView j;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView h;

    /**
     * Field names do not follow the parameter names: button goes into a, editAmount into c,
     * editFundAccount into b and textDepositShouldKnow into j. Callers must therefore pass views
     * strictly by position.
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
        // ActivityM2rmbWithdrawBindingImpl passes 0 here, as it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.a = button;
        this.c = editAmount;
        this.b = editFundAccount;
        this.d = recyclerView;
        this.e = viewLine;
        this.f = smartRefresh;
        this.g = textBalance;
        this.j = textDepositShouldKnow;
        this.titleBar = titleBar;
        this.h = textNotice;
    }
}
