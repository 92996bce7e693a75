/*
 * Abstract holder for the copper tab's banner, four included sections, function region, six lists
 * and many text views. A subclass passes the views and include bindings in constructor order, and
 * the constructor copies them into final fields. Callers then use these fields instead of looking
 * up views by id. The four include fields hold bindings rather than views, so a caller reaches the
 * views inside an include through that binding's own fields.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the copper tab's views, in the parameter order FragmentCopperBindingImpl passes them. The
 * views it shares with fragment_mall keep FragmentMallBinding's names; the others are numbered in
 * parameter order. assets is the data-bound include, checkin/income/invite are view-bound includes
 * (null when absent).
 */
public abstract class FragmentCopperBinding extends ViewDataBinding {

    /**
     * Has 34 view parameters after the three ViewDataBinding arguments, grouped by type: the
     * banner and its container, four include bindings, the function region, six RecyclerViews, one
     * plain View, twelve TextViews and eight AppCompatTextViews. Only position tells same-typed
     * parameters apart, so within each group a swapped argument compiles and silently binds the
     * wrong view.
     */
    public FragmentCopperBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.bralalor.ui.widget.BannerView bannerConatiner
    , android.widget.FrameLayout bannerItemContainer
    , com.bralalor.databinding.ItemCopperAssetsBinding assets
    , com.bralalor.databinding.ItemCopperCheckinBinding checkin
    , com.bralalor.databinding.ItemCopperIncomeBinding income
    , com.bralalor.databinding.ItemCopperInviteBinding invite
    , android.widget.LinearLayout llFunctionRegion
    , androidx.recyclerview.widget.RecyclerView recyclerView1
    , androidx.recyclerview.widget.RecyclerView recyclerView2
    , androidx.recyclerview.widget.RecyclerView recyclerView3
    , androidx.recyclerview.widget.RecyclerView recyclerView4
    , androidx.recyclerview.widget.RecyclerView recyclerView5
    , androidx.recyclerview.widget.RecyclerView recyclerView6
    , android.view.View mock1
    , android.widget.TextView textView1
    , android.widget.TextView textView2
    , android.widget.TextView textView3
    , android.widget.TextView tvFrameExistTmp
    , android.widget.TextView textView5
    , android.widget.TextView textView6
    , android.widget.TextView textView134
    , android.widget.TextView textView135
    , android.widget.TextView textView9
    , android.widget.TextView textView10
    , android.widget.TextView textView11
    , android.widget.TextView textView12
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView1
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView2
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView3
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView4
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView5
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView6
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView7
    , androidx.appcompat.widget.AppCompatTextView appCompatTextView8
    ) {
        // Hands the component, root and observed-field count to ViewDataBinding before any field
        // is set, as Java requires of a superclass call.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name, one for one,
        // without checks or copies.
        this.bannerConatiner = bannerConatiner;
        this.bannerItemContainer = bannerItemContainer;
        this.assets = assets;
        this.checkin = checkin;
        this.income = income;
        this.invite = invite;
        this.llFunctionRegion = llFunctionRegion;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.mock1 = mock1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvFrameExistTmp = tvFrameExistTmp;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView134 = textView134;
        this.textView135 = textView135;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView6 = appCompatTextView6;
        this.appCompatTextView7 = appCompatTextView7;
        this.appCompatTextView8 = appCompatTextView8;
    }
    @NonNull
    public final com.bralalor.ui.widget.BannerView bannerConatiner;
    @NonNull
    public final android.widget.FrameLayout bannerItemContainer;
    /**
     * A binding of an included layout rather than a view; its views hang below the root of that
     * include.
     */
    @NonNull
    public final com.bralalor.databinding.ItemCopperAssetsBinding assets;
    /**
     * checkin, income and invite hold bindings of their included layouts rather than views.
     */
    @NonNull
    public final com.bralalor.databinding.ItemCopperCheckinBinding checkin;
    @NonNull
    public final com.bralalor.databinding.ItemCopperIncomeBinding income;
    @NonNull
    public final com.bralalor.databinding.ItemCopperInviteBinding invite;
    @NonNull
    public final android.widget.LinearLayout llFunctionRegion;
    /**
     * Six lists whose only difference is position in the constructor; which list a number refers
     * to is fixed by the order the subclass passes them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView6;
    @NonNull
    public final android.view.View mock1;
    /**
     * TextView fields keep the numbering of their constructor parameters, including the
     * out-of-sequence textView134 and textView135 and tvFrameExistTmp in the fourth TextView
     * position.
     */
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView tvFrameExistTmp;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView134;
    @NonNull
    public final android.widget.TextView textView135;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    /**
     * Eight AppCompatTextView fields numbered 1 to 8 in the order their parameters arrive.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView8;
}
