/*
 * Builds the refund application binding by mapping the inflated layout into an 8-slot array and
 * casting each slot into its base class field. The root sits in slot 0 and the seven id-mapped
 * views in slots 1 to 7. There are no variables or observed fields, so rebinding only moves a
 * dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralalor.ui.widget.ImagePickerLayout;
import com.bralalor.ui.widget.MyTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

/**
 * Binding for activity_personal_order_sqtk_reason: views found by id, no variables.
 */
public class ActivityPersonalOrderSqtkReasonBindingImpl extends ActivityPersonalOrderSqtkReasonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.etDescription maps to 5, so bindings[5] is cast to EditText and
        // becomes etDescription.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvRefundAmount, 2);
        sViewsWithIds.put(R.id.layoutReason, 3);
        sViewsWithIds.put(R.id.tvReason, 4);
        sViewsWithIds.put(R.id.etDescription, 5);
        sViewsWithIds.put(R.id.imagePicker, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPersonalOrderSqtkReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalOrderSqtkReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (ImagePickerLayout) bindings[6]
            , (Button) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field and the root tag are set, so the rebind it requests sees a
        // complete binding.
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
        // No variables are declared, so every id is reported as handled and the value is not kept.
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
     * Holds all ones once the superclass constructor returns; invalidateAll then replaces that
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
