/*
 * Builds the withdraw screen's binding from an inflated root view. mapBindings fills an
 * eleven-slot array using sViewsWithIds. The second constructor casts slots 1 to 10 into the
 * superclass fields and slot 0 into mboundView0, then registers the binding on the root and marks
 * it dirty. The remaining overrides only maintain mDirtyFlags; nothing is bound to data, so
 * executeBindings has no views to update.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.R;
import com.bralalor.ui.widget.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityM2rmbWithdrawBindingImpl extends ActivityM2rmbWithdrawBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots, not to field order: viewLine sits at 1 and recyclerView at 10.
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.textBalance, 3);
        sViewsWithIds.put(R.id.textNotice, 4);
        sViewsWithIds.put(R.id.textDepositShouldKnow, 5);
        sViewsWithIds.put(R.id.editFundAccount, 6);
        sViewsWithIds.put(R.id.editAmount, 7);
        sViewsWithIds.put(R.id.buttonWithdraw, 8);
        sViewsWithIds.put(R.id.smartRefresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityM2rmbWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the top index, 10 (recyclerView), plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityM2rmbWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: R.id.buttonWithdraw is stored at 8, so bindings[8] is cast to Button,
        // passed as the first view argument and kept in field a; likewise bindings[7] (editAmount)
        // ends up in c.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (RecyclerView) bindings[10]
            , (View) bindings[1]
            , (SmartRefreshLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (MyTitleBar) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find the binding from that view
        // later.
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
        // Returns true for every id yet keeps nothing, as there are no variable fields to assign.
        boolean variableSet = true;
        return variableSet;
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
