/*
 * Builds the order detail binding from an inflated layout. mapBindings walks the root once and
 * fills a 23-slot array: the root goes in slot 0, and each view whose id appears in sViewsWithIds
 * goes in that id's slot. The private constructor then casts those slots into the base class
 * fields. The layout has no variables or observed fields, so the rebind cycle does no view work:
 * invalidateAll marks the binding dirty, executeBindings only clears the flag, and
 * hasPendingBindings reports whether that clear has happened yet.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralalor.ui.widget.MyTitleBar;
import com.bralalor.ui.widget.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

/**
 * Binding for activity_personal_order_detail: views found by id, no variables.
 */
public class ActivityPersonalOrderDetailBindingImpl extends ActivityPersonalOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.btnPay maps to
        // 22, so bindings[22] is cast to Button and becomes btnPay. Numbering starts at 1 because
        // slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.ivStatus, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvExpressCompany, 5);
        sViewsWithIds.put(R.id.tvExpressNumber, 6);
        sViewsWithIds.put(R.id.layoutAddress, 7);
        sViewsWithIds.put(R.id.tvTakerNameMobile, 8);
        sViewsWithIds.put(R.id.tvTakerAddress, 9);
        sViewsWithIds.put(R.id.rvGoods, 10);
        sViewsWithIds.put(R.id.tvOrderNo, 11);
        sViewsWithIds.put(R.id.tvCopy, 12);
        sViewsWithIds.put(R.id.tvCreateTime, 13);
        sViewsWithIds.put(R.id.tvDeliveryType, 14);
        sViewsWithIds.put(R.id.tvGoodsMoney, 15);
        sViewsWithIds.put(R.id.tvDeliveryMoney, 16);
        sViewsWithIds.put(R.id.tvPayMoney, 17);
        sViewsWithIds.put(R.id.layoutVoucher, 18);
        sViewsWithIds.put(R.id.ivVoucher, 19);
        sViewsWithIds.put(R.id.btnRefund, 20);
        sViewsWithIds.put(R.id.btnConfirmReceipt, 21);
        sViewsWithIds.put(R.id.btnPay, 22);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPersonalOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is one root slot plus the 22 mapped ids. mapBindings is static, so it can
        // run inside this(...) before any instance state exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StatusBarView) bindings[1]
            , (MyTitleBar) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (Button) bindings[22]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave its root, then setRootTag attaches this binding to root
        // so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit used; any nonzero value makes hasPendingBindings return
            // true.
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
        // The binding holds no variables, so any id is reported as handled and the value is
        // discarded.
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

    /**
     * This initializer runs right after the superclass constructor returns and before the rest of
     * the private constructor. The flags therefore start as all ones and become 0x1 when
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
