/*
 * Builds an ActivityReferenceDetailBinding. mapBindings fills a 27-slot array with the root in
 * slot 0 and twenty-six id-mapped views in slots 1 to 26. The array constructor casts nineteen of
 * them into the base in parameter order. The binding has no variables, so its only state is a
 * dirty flag guarded by this, set by invalidateAll and cleared by executeBindings without writing
 * any view.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityReferenceDetailBindingImpl extends ActivityReferenceDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Label slots 4, 8, 11, 14, 17 and 20 and search_row in slot 22 are mapped but not passed
        // to the base. Exposing one needs a new base parameter and a cast at the matching
        // position.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.ll_all_members, 3);
        sViewsWithIds.put(R.id.lbl_all, 4);
        sViewsWithIds.put(R.id.tv_all_members_count, 5);
        sViewsWithIds.put(R.id.tv_all_child_members_count, 6);
        sViewsWithIds.put(R.id.ll_new_members, 7);
        sViewsWithIds.put(R.id.lbl_new, 8);
        sViewsWithIds.put(R.id.tv_new_members_count, 9);
        sViewsWithIds.put(R.id.ll_silent_members, 10);
        sViewsWithIds.put(R.id.lbl_silent, 11);
        sViewsWithIds.put(R.id.tv_silent_members_count, 12);
        sViewsWithIds.put(R.id.ll_active_members, 13);
        sViewsWithIds.put(R.id.lbl_active, 14);
        sViewsWithIds.put(R.id.tv_active_members_count, 15);
        sViewsWithIds.put(R.id.ll_lively_members, 16);
        sViewsWithIds.put(R.id.lbl_lively, 17);
        sViewsWithIds.put(R.id.tv_lively_members_count, 18);
        sViewsWithIds.put(R.id.ll_quality_members, 19);
        sViewsWithIds.put(R.id.lbl_quality, 20);
        sViewsWithIds.put(R.id.tv_quality_members_count, 21);
        sViewsWithIds.put(R.id.search_row, 22);
        sViewsWithIds.put(R.id.et_search, 23);
        sViewsWithIds.put(R.id.tv_search, 24);
        sViewsWithIds.put(R.id.refresh_layout, 25);
        sViewsWithIds.put(R.id.recycler_view, 26);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityReferenceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 27 is root slot 0 plus slots 1 to 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityReferenceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow base parameter order, skipping unexposed slots. For example,
        // tv_quality_members_count in slot 21 is the fifteenth argument, tvQualityMembersCount. A
        // type mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 must hold the root LinearLayout, or this throws NullPointerException.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Runs after the field initializer, so the flag becomes the single bit and a first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; calls made before it runs share that one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
