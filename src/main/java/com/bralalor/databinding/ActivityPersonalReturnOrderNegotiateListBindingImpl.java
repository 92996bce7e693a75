/*
 * Builds the negotiation log binding by mapping the inflated layout into a 3-slot array and
 * casting those slots into the base class fields: the root in slot 0, footerView in slot 1 and
 * recyclerView in slot 2. The layout has no variables or observed fields, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test one dirty flag.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

/**
 * Binding for activity_personal_return_order_negotiate_list: views found by id, no variables.
 */
public class ActivityPersonalReturnOrderNegotiateListBindingImpl extends ActivityPersonalReturnOrderNegotiateListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a field means adding its id here, raising the count 3 and casting the new slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPersonalReturnOrderNegotiateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalReturnOrderNegotiateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 and requests a rebind, after all fields and the root tag are
        // set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
