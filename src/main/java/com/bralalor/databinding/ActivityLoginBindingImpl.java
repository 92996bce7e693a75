/*
 * Wires the login screen's layout views into the typed fields of ActivityLoginBinding. mapBindings
 * walks the root view into a sixteen-slot array, placing each id listed in sViewsWithIds at its
 * index. The three-argument constructor then casts those slots into the superclass constructor in
 * that constructor's parameter order, and reads slot 0 as the root ConstraintLayout. No variables
 * or observable fields exist, so the binding logic comes down to one dirty flag guarded by the
 * object's lock. invalidateAll sets it during construction and executeBindings clears it.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value is its slot in the bindings array; R.id.cardLogin
        // at 1 means bindings[1] is later cast to CardView.
        sViewsWithIds.put(R.id.cardLogin, 1);
        sViewsWithIds.put(R.id.textLoginTitle, 2);
        sViewsWithIds.put(R.id.editAccount, 3);
        sViewsWithIds.put(R.id.editPassword, 4);
        sViewsWithIds.put(R.id.buttonLogin, 5);
        sViewsWithIds.put(R.id.linearAgreement, 6);
        sViewsWithIds.put(R.id.checkAgreement, 7);
        sViewsWithIds.put(R.id.textAgreement, 8);
        sViewsWithIds.put(R.id.textUserAgreement, 9);
        sViewsWithIds.put(R.id.textPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.linearRegister, 11);
        sViewsWithIds.put(R.id.textRegister, 12);
        sViewsWithIds.put(R.id.linearForgetPassword, 13);
        sViewsWithIds.put(R.id.textForgetPassword, 14);
        sViewsWithIds.put(R.id.textVersion, 15);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: indices 1 to 15 from sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first is
        // bindings[5] (buttonLogin) and the last is bindings[2] (textLoginTitle); for a new view,
        // its index in the map and its position here have to agree.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CheckBox) bindings[7]
            , (CardView) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Accepts any variable id and reports it as set without storing anything, since the
        // binding holds no variable fields.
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
