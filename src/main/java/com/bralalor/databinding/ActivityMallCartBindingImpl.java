/*
 * Creates the cart screen binding from a root view. mapBindings fills a ten-slot array using the
 * ids in sViewsWithIds. The second constructor passes slots 1 to 9 to ActivityMallCartBinding,
 * keeps slot 0 as the root LinearLayout, registers itself on the root and starts a rebind. There
 * are no variables, so setVariable, onFieldChange and executeBindings do no view work, and the
 * dirty flag only reports whether a rebind is still pending.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.R;
import com.bralalor.ui.widget.MyTitleBar;

public class ActivityMallCartBindingImpl extends ActivityMallCartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.textCount, 3);
        sViewsWithIds.put(R.id.textTotalPrice, 4);
        // The RecyclerView's id is recyclerCart; slot 5 is passed as recyclerView and kept in
        // rvCart.
        sViewsWithIds.put(R.id.recyclerCart, 5);
        sViewsWithIds.put(R.id.checkAllCart, 6);
        sViewsWithIds.put(R.id.textReminder, 7);
        sViewsWithIds.put(R.id.buttonSubmit, 8);
        sViewsWithIds.put(R.id.buttonCancel, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityMallCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMallCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (buttonCancel) goes first and is kept in btnDelete; slot 8 (buttonSubmit) goes
        // second into btnSettle. Both are cast to Button, so changing either view's type in the
        // layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (CheckBox) bindings[6]
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (MyTitleBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable objects are registered, which matches the 0 local fields
        // passed to the superclass.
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
