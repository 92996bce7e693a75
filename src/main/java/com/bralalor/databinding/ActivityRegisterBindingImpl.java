/*
 * Turns an inflated register layout into an ActivityRegisterBinding. The view constructor has
 * mapBindings walk the tree into 17 slots, then the array constructor casts each slot to its
 * field, tags the root and marks the binding dirty. The layout binds no data, so the later cycle
 * is empty: invalidateAll sets a dirty bit and requests a rebind, executeBindings only clears the
 * bits, and hasPendingBindings reports whether they are non-zero.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

/**
 * Binding for the register screen. It has no variables or observed fields.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * No included layouts, so mapBindings creates no sub-bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etMobile, 2);
        sViewsWithIds.put(R.id.etNickname, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.cbShowPassword, 5);
        sViewsWithIds.put(R.id.etConfirmPassword, 6);
        sViewsWithIds.put(R.id.cbShowConfirmPassword, 7);
        sViewsWithIds.put(R.id.etCaptchaCode, 8);
        sViewsWithIds.put(R.id.ivVerifyCode, 9);
        sViewsWithIds.put(R.id.etRefereeMobile, 10);
        sViewsWithIds.put(R.id.cbAgreement, 11);
        sViewsWithIds.put(R.id.tvAgreement, 12);
        sViewsWithIds.put(R.id.tvUserAgreement, 13);
        sViewsWithIds.put(R.id.tvPrivacy, 14);
        sViewsWithIds.put(R.id.btnRegister, 15);
        sViewsWithIds.put(R.id.tvLogin, 16);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot in sViewsWithIds (16), leaving slot 0 for the root;
        // it must stay in step with that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; a slot whose id mapBindings does not find stays null.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to put it in slot 0, before
        // setRootTag attaches this binding to the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with bit 0x1 and asks for the first, empty bind.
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
     * Nothing is stored; any id and value are answered with true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push to the views, so a bind only clears the flags, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
