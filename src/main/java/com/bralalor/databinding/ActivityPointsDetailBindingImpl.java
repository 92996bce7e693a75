/*
 * Builds an ActivityPointsDetailBinding. mapBindings gathers the root and seven id-mapped views
 * into an 8-slot array, then the array constructor casts them into the base. The view at slot 5 is
 * first wrapped by LayoutDateFilterBinding.bind so that the base receives a nested binding.
 * Without variables, the dirty flag set by invalidateAll and cleared by executeBindings only
 * records whether a pass is pending.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityPointsDetailBindingImpl extends ActivityPointsDetailBinding  {

    /**
     * Null, so the date_filter view is found by id like any other and wrapped in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.tv_point, 3);
        sViewsWithIds.put(R.id.tv_point_get, 4);
        sViewsWithIds.put(R.id.date_filter, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_logs, 7);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityPointsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 is root slot 0 plus slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityPointsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters; slot 5 goes through LayoutDateFilterBinding.bind, so
        // the base receives a binding for that view instead of the view itself.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , LayoutDateFilterBinding.bind((android.view.View) bindings[5])
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 must hold the root LinearLayout, or this throws NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag becomes the single bit and a first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
