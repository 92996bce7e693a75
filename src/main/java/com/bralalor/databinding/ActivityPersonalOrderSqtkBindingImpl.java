/*
 * Maps the inflated layout into a 5-slot array, with the root in slot 0 and the four id-mapped
 * views in slots 1 to 4, then casts them into the base class fields. There are no variables or
 * observed fields, so the rebind cycle only sets and clears a dirty flag.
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
 * Binding for activity_personal_order_sqtk: views found by id, no variables.
 */
public class ActivityPersonalOrderSqtkBindingImpl extends ActivityPersonalOrderSqtkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.orderList maps to 4, so bindings[4] is cast to RecyclerView and stored
        // as orderList.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.leftPanel, 2);
        sViewsWithIds.put(R.id.rightPanel, 3);
        sViewsWithIds.put(R.id.orderList, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPersonalOrderSqtkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalOrderSqtkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Afterwards the flags are 0x1 and a rebind is pending; executeBindings brings them back
        // to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose change could require a rebind.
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
