/*
 * Wires the copper fragment's inflated layout to a typed binding: static tables say which views
 * get slots, mapBindings fills a 36-slot array from the view tree, and the constructor hands those
 * slots, cast or rebound, to the parent constructor. The only observed content is the included
 * assets binding, so invalidation, pending checks, lifecycle owner and execution are all passed on
 * to it. mDirtyFlags holds this binding's own pending state under synchronized(this). A rebind
 * cycle runs invalidateAll or onChangeAssets to set bits, requestRebind to schedule a pass, then
 * executeBindings to clear the bits and run the assets bindings.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class FragmentCopperBindingImpl extends FragmentCopperBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 36 to match the slot count passed to mapBindings; setIncludes says the view in
        // slot 1 holds one include of item_copper_assets whose binding lands in slot 5, which the
        // constructor casts to ItemCopperAssetsBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] { "item_copper_assets"},
            new int[] { 5},
            new int[] { com.bralalor.R.layout.item_copper_assets});
        // Maps each view id to its slot in the bindings array; for example viewIdLowerA1 maps to
        // 35, and the constructor passes bindings[35] as the FrameLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerL1, 2);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerN1, 3);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerM1, 4);
        sViewsWithIds.put(com.bralalor.R.id.viewIdR4, 6);
        sViewsWithIds.put(com.bralalor.R.id.viewIdS2, 7);
        sViewsWithIds.put(com.bralalor.R.id.viewIdT6, 8);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerS6, 9);
        sViewsWithIds.put(com.bralalor.R.id.viewIdO6, 10);
        sViewsWithIds.put(com.bralalor.R.id.viewIdI7, 11);
        sViewsWithIds.put(com.bralalor.R.id.viewIdE7, 12);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerD, 13);
        sViewsWithIds.put(com.bralalor.R.id.viewIdM5, 14);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerL7, 15);
        sViewsWithIds.put(com.bralalor.R.id.viewIdX7, 16);
        sViewsWithIds.put(com.bralalor.R.id.viewIdV7, 17);
        sViewsWithIds.put(com.bralalor.R.id.viewIdU7, 18);
        sViewsWithIds.put(com.bralalor.R.id.viewIdZ7, 19);
        sViewsWithIds.put(com.bralalor.R.id.viewIdY7, 20);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerA8, 21);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerB8, 22);
        sViewsWithIds.put(com.bralalor.R.id.viewIdW7, 23);
        sViewsWithIds.put(com.bralalor.R.id.viewIdL6, 24);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerM7, 25);
        sViewsWithIds.put(com.bralalor.R.id.viewIdB6, 26);
        sViewsWithIds.put(com.bralalor.R.id.viewIdU5, 27);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerQ4, 28);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerK6, 29);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerW4, 30);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerL4, 31);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerR4, 32);
        sViewsWithIds.put(com.bralalor.R.id.viewIdE4, 33);
        sViewsWithIds.put(com.bralalor.R.id.viewIdD4, 34);
        sViewsWithIds.put(com.bralalor.R.id.viewIdLowerA1, 35);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the view that hosts the assets include.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentCopperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the root's view tree before delegating, so the second
        // constructor only reads slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentCopperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed child, the assets binding, handled as local
        // field id 0 in onFieldChange. Slots 2, 3 and 4 may be null, and then the matching child
        // binding is passed as null instead of calling bind.
        super(bindingComponent, root, 1
            , (com.bralalor.ui.widget.BannerView) bindings[13]
            , (android.widget.FrameLayout) bindings[35]
            , (com.bralalor.databinding.ItemCopperAssetsBinding) bindings[5]
            , (bindings[2] != null) ? com.bralalor.databinding.ItemCopperCheckinBinding.bind((View) bindings[2]) : null
            , (bindings[4] != null) ? com.bralalor.databinding.ItemCopperIncomeBinding.bind((View) bindings[4]) : null
            , (bindings[3] != null) ? com.bralalor.databinding.ItemCopperInviteBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Attaches the included assets binding to this one; it must run after super has stored
        // this.assets.
        setContainedBinding(this.assets);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, now that the slot is
        // filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Marks everything pending and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the bit with no variable behind it, which is still enough
                // for hasPendingBindings to report work.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so it refreshes when executeBindings runs it.
        assets.invalidateAll();
        // Called after the flags are set so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the include decides; a change pending only inside it still reports true here.
        if (assets.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored; the result is true for any input,
        // including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner as this binding.
        assets.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the assets binding, is handled; any other id returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAssets((com.bralalor.databinding.ItemCopperAssetsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0; other field ids leave the flags untouched. Example:
     * fieldId 0 turns mDirtyFlags 0x0 into 0x1, so hasPendingBindings then returns true.
     */
    public final boolean onChangeAssets(com.bralalor.databinding.ItemCopperAssetsBinding Assets, int fieldId) {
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
            // Flags are cleared under the lock before work starts, so a change arriving during the
            // pass sets a fresh bit that this pass does not wipe.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; executing only means running the included
        // assets binding.
        executeBindingsOn(assets);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assets
        flag 1 (0x2L): null
    flag mapping end*/
}
