/*
 * Builds the token exchange binding from an inflated tree. ViewDataBinding.mapBindings places each
 * view whose id is in the static table into the array slot given there, and the constructor casts
 * those slots into the parent's fields in the parent's parameter order. The dirty-flag methods
 * track only a pending bind pass, because nothing is bound or observed.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityTokenExchangeBindingImpl extends ActivityTokenExchangeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 11, and slot 0 stays free for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.token_exchange_first_text, 3);
        sViewsWithIds.put(R.id.token_exchange_second_text, 4);
        sViewsWithIds.put(R.id.token_exchange_third_text, 5);
        sViewsWithIds.put(R.id.token_exchange_input, 6);
        sViewsWithIds.put(R.id.token_exchange_fourth_text, 7);
        sViewsWithIds.put(R.id.token_exchange_fifth_text, 8);
        sViewsWithIds.put(R.id.token_exchange_sixth_text, 9);
        sViewsWithIds.put(R.id.token_exchange_seventh_text, 10);
        sViewsWithIds.put(R.id.token_exchange_button, 11);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityTokenExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 12 slots: the root plus the eleven ids in the table, matching the highest index
        // read, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityTokenExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slots are taken as
        // 11, 6, 1, 8, 5, 4, 7, 3, 2, 10, 9. Adding a view means keeping the table, this list and
        // the parent's parameters in step.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Casting to LinearLayout requires the layout's root to be that type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then registers this binding on it through
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the bit set by invalidateAll has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Work is limited to clearing the flag under the lock used by invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
