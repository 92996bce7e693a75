/*
 * Wires the search-and-tabs layout to ActivityAdsGoodsBinding. ViewDataBinding.mapBindings scans
 * the root view into a six-slot array, with the root in slot 0 and the status bar, keyword box,
 * channel tabs, category tabs and fragment container in slots 1 to 5, as listed in sViewsWithIds.
 * The array constructor casts those slots into the superclass fields and keeps the LinearLayout
 * root. invalidateAll then schedules a rebind, which executeBindings ends by clearing the flag.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityAdsGoodsBindingImpl extends ActivityAdsGoodsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/activity_ads_goods_0); the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.etKeyword, 2);
        sViewsWithIds.put(R.id.tabChannel, 3);
        sViewsWithIds.put(R.id.tabCategory, 4);
        sViewsWithIds.put(R.id.fragmentContainer, 5);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityAdsGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAdsGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above. Swapping tabChannel and tabCategory here
        // would silently swap the two TabLayouts, because both casts still succeed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first rebind runs; with no expressions, that rebind
        // only resets the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
