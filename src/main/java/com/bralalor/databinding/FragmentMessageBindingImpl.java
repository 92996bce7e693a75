/*
 * Binds the message fragment's layout: the view ids in sViewsWithIds get slots 1 to 7, mapBindings
 * fills an 8-slot array from the root, and the constructor casts each slot into the parent's
 * fields, slot 0 being the root LinearLayout kept as mboundView0. Nothing is observed or bound to
 * variables, so mDirtyFlags alone records whether a pass is pending, set to 0x1 by invalidateAll
 * and cleared by executeBindings.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralalor.R.id.viewIdR4, 1);
        sViewsWithIds.put(com.bralalor.R.id.viewIdS2, 2);
        sViewsWithIds.put(com.bralalor.R.id.viewIdT6, 3);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerS6, 4);
        sViewsWithIds.put(com.bralalor.R.id.viewIdO6, 5);
        sViewsWithIds.put(com.bralalor.R.id.viewIdU4, 6);
        sViewsWithIds.put(com.bralalor.R.id.viewIdI4, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 covers slot 0 plus the seven id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order here must match the parent constructor; for example slot 6 is the
        // SwipeRefreshLayout argument and slot 7 the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 has no variable; it exists to make the pending check true.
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
        // Returns false for every id, since no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions follow, so a pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
