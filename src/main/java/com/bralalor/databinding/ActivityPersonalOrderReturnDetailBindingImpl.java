/*
 * Creates the refund detail binding by mapping an inflated layout into a 19-slot array and casting
 * each slot into the matching base class field. The root sits in slot 0 and the 18 id-mapped views
 * in slots 1 to 18. With no variables or observed fields, rebinding does no view work:
 * invalidateAll sets a dirty bit and requests a rebind, executeBindings clears the bit, and
 * hasPendingBindings reports it.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralalor.ui.widget.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

/**
 * Binding for activity_personal_order_return_detail: views found by id, no variables.
 */
public class ActivityPersonalOrderReturnDetailBindingImpl extends ActivityPersonalOrderReturnDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. R.id.btnNegotiateList maps to 18, so bindings[18]
        // becomes btnNegotiateList. Adding a view means adding an id here, raising the count in
        // the public constructor and adding a cast in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tvStatusName, 3);
        sViewsWithIds.put(R.id.ivGoodsImage, 4);
        sViewsWithIds.put(R.id.tvGoodsName, 5);
        sViewsWithIds.put(R.id.tvSkuName, 6);
        sViewsWithIds.put(R.id.tvGoodsMoney, 7);
        sViewsWithIds.put(R.id.tvGoodsNum, 8);
        sViewsWithIds.put(R.id.tvApplyMoney, 9);
        sViewsWithIds.put(R.id.layoutActualRefund, 10);
        sViewsWithIds.put(R.id.tvActualRefundMoney, 11);
        sViewsWithIds.put(R.id.tvRefundType, 12);
        sViewsWithIds.put(R.id.tvReason, 13);
        sViewsWithIds.put(R.id.tvRefundNo, 14);
        sViewsWithIds.put(R.id.tvCreateTime, 15);
        sViewsWithIds.put(R.id.tvRemark, 16);
        sViewsWithIds.put(R.id.tvShopReason, 17);
        sViewsWithIds.put(R.id.btnNegotiateList, 18);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPersonalOrderReturnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalOrderReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (StatusBarView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then attaches this binding to root so it can be found from the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set. It changes the all-ones initial flags to 0x1 and
        // requests a rebind.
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
        // No variables exist, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views. Clearing the flags makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
