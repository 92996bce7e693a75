/*
 * Binds the wallet fragment's layout, which hosts one include of item_copper_assets: static tables
 * give the include slot 2 and view ids slots 3 to 20, mapBindings fills a 21-slot array, and the
 * constructor casts each slot into the parent's fields. The assets binding is the one observed
 * child, local field 0, so invalidation, pending checks, lifecycle owner and execution are all
 * passed on to it. mDirtyFlags, guarded by synchronized(this), uses bit 0x1 for assets changes and
 * bit 0x2 for a full invalidation.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 and 1 are the two LinearLayouts, 2 the include, and 3 to 20 the id-mapped
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view in slot 1, and its binding goes into slot 2, which the
        // constructor casts to ItemCopperAssetsBinding.
        sIncludes.setIncludes(1, 
            new String[] { "item_copper_assets"},
            new int[] { 2},
            new int[] { com.bralalor.R.layout.item_copper_assets});
        // Example: viewIdLowerA1 maps to slot 20, which is passed to the parent as the FrameLayout
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralalor.R.id.viewIdR4, 3);
        sViewsWithIds.put(com.bralalor.R.id.viewIdS2, 4);
        sViewsWithIds.put(com.bralalor.R.id.viewIdT6, 5);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerS6, 6);
        sViewsWithIds.put(com.bralalor.R.id.viewIdO6, 7);
        sViewsWithIds.put(com.bralalor.R.id.viewIdX7, 8);
        sViewsWithIds.put(com.bralalor.R.id.viewIdV7, 9);
        sViewsWithIds.put(com.bralalor.R.id.viewIdU7, 10);
        sViewsWithIds.put(com.bralalor.R.id.viewIdZ7, 11);
        sViewsWithIds.put(com.bralalor.R.id.viewIdY7, 12);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerA8, 13);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerB8, 14);
        sViewsWithIds.put(com.bralalor.R.id.viewIdW7, 15);
        sViewsWithIds.put(com.bralalor.R.id.viewIdG2, 16);
        sViewsWithIds.put(com.bralalor.R.id.viewIdE5, 17);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerP4, 18);
        sViewsWithIds.put(com.bralalor.R.id.viewIdD5, 19);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerA1, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the slots before delegating; the array size must match the 21 used by
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the assets binding, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[20]
            , (com.bralalor.databinding.ItemCopperAssetsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Must follow super, which is where assets gets stored.
        setContainedBinding(this.assets);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set and the include invalidated, so the first pass rebinds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated alongside, so it also refreshes when executeBindings runs it.
        assets.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the include still counts.
        if (assets.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same owner as this binding.
        assets.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAssets((com.bralalor.databinding.ItemCopperAssetsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole include changed: it sets 0x1 and returns true to ask for a rebind,
     * so flags 0x0 become 0x1. Other field ids return false and leave the flags as they were.
     */
    private boolean onChangeAssets(com.bralalor.databinding.ItemCopperAssetsBinding Assets, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before running, so a change arriving during the pass sets a new bit that this
            // pass does not clear.
            mDirtyFlags = 0;
        }
        // No expressions of its own; the pass just runs the include's bindings.
        executeBindingsOn(assets);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assets
        flag 1 (0x2L): null
    flag mapping end*/
}
