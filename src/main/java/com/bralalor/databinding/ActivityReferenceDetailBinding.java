/*
 * Holds nineteen final views of the reference detail layout: a top bar and title view; six
 * LinearLayout groups, each paired with a count TextView, the all-members group having a second
 * count; a search EditText with its TextView; and a SmartRefreshLayout with a RecyclerView. The
 * constructor forwards the component, root and local field count to ViewDataBinding and then
 * stores each view. The Impl casts its slots into these parameters in this exact order, so
 * reordering here alone misplaces views or fails a cast.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_reference_detail.xml, written by hand in the style of the generated ones.
 */
public abstract class ActivityReferenceDetailBinding extends ViewDataBinding {
    public final android.view.View topBar;

    public final com.bralalor.ui.widget.MyTitleBar titleView;

    /**
     * Each LinearLayout field is followed by its count TextView, both in this list and in the
     * constructor parameters.
     */
    public final android.widget.LinearLayout llAllMembers;

    public final android.widget.TextView tvAllMembersCount;

    /**
     * Only the all-members group has this second count field.
     */
    public final android.widget.TextView tvAllChildMembersCount;

    public final android.widget.LinearLayout llNewMembers;

    public final android.widget.TextView tvNewMembersCount;

    public final android.widget.LinearLayout llSilentMembers;

    public final android.widget.TextView tvSilentMembersCount;

    public final android.widget.LinearLayout llActiveMembers;

    public final android.widget.TextView tvActiveMembersCount;

    public final android.widget.LinearLayout llLivelyMembers;

    public final android.widget.TextView tvLivelyMembersCount;

    public final android.widget.LinearLayout llQualityMembers;

    public final android.widget.TextView tvQualityMembersCount;

    /**
     * The search EditText and tvSearch sit between the member groups and the list, in both field
     * and parameter order.
     */
    public final android.widget.EditText etSearch;

    public final android.widget.TextView tvSearch;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityReferenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topBar
        , com.bralalor.ui.widget.MyTitleBar titleView
        , android.widget.LinearLayout llAllMembers
        , android.widget.TextView tvAllMembersCount
        , android.widget.TextView tvAllChildMembersCount
        , android.widget.LinearLayout llNewMembers
        , android.widget.TextView tvNewMembersCount
        , android.widget.LinearLayout llSilentMembers
        , android.widget.TextView tvSilentMembersCount
        , android.widget.LinearLayout llActiveMembers
        , android.widget.TextView tvActiveMembersCount
        , android.widget.LinearLayout llLivelyMembers
        , android.widget.TextView tvLivelyMembersCount
        , android.widget.LinearLayout llQualityMembers
        , android.widget.TextView tvQualityMembersCount
        , android.widget.EditText etSearch
        , android.widget.TextView tvSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The Impl passes 0 as the local field count because no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.titleView = titleView;
        this.llAllMembers = llAllMembers;
        this.tvAllMembersCount = tvAllMembersCount;
        this.tvAllChildMembersCount = tvAllChildMembersCount;
        this.llNewMembers = llNewMembers;
        this.tvNewMembersCount = tvNewMembersCount;
        this.llSilentMembers = llSilentMembers;
        this.tvSilentMembersCount = tvSilentMembersCount;
        this.llActiveMembers = llActiveMembers;
        this.tvActiveMembersCount = tvActiveMembersCount;
        this.llLivelyMembers = llLivelyMembers;
        this.tvLivelyMembersCount = tvLivelyMembersCount;
        this.llQualityMembers = llQualityMembers;
        this.tvQualityMembersCount = tvQualityMembersCount;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
