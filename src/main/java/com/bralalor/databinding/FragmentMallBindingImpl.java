/*
 * Fills the mall fragment's binding from its inflated layout: sViewsWithIds assigns slots to view
 * ids, mapBindings collects 14 slots from the tree, and the constructor casts or rebinds each slot
 * into the parent's fields. With no includes, variables or observed fields, the binding's only
 * state is mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears under
 * synchronized(this).
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentMallBindingImpl extends FragmentMallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the three function items in slots 2 to 4 are rebound from their
        // views rather than mapped as nested bindings.
        sIncludes = null;
        // Slots start at 2 because 0 and 1 are the two LinearLayouts kept as mboundView0 and
        // mboundView1; the highest slot, 13, sets the array size of 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerC1, 2);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerD1, 3);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerE1, 4);
        sViewsWithIds.put(com.bralalor.R.id.viewIdR4, 5);
        sViewsWithIds.put(com.bralalor.R.id.viewIdQa, 6);
        sViewsWithIds.put(com.bralalor.R.id.viewIdS2, 7);
        sViewsWithIds.put(com.bralalor.R.id.viewIdT6, 8);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerS6, 9);
        sViewsWithIds.put(com.bralalor.R.id.viewIdO6, 10);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerD, 11);
        sViewsWithIds.put(com.bralalor.R.id.viewIdG4, 12);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerA1, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must exceed the largest slot index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has an id to handle.
        // Each function item is bound only if its slot was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.BannerView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (bindings[2] != null) ? com.bralalor.databinding.LayoutFunctionItemBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? com.bralalor.databinding.LayoutFunctionItemBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? com.bralalor.databinding.LayoutFunctionItemBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings matched, now that the view is held directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves one pending bit so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, which has no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
