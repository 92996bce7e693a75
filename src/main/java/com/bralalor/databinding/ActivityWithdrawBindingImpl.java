/*
 * Gives the withdraw screen typed references to its views. The one-argument constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 19-slot array. The second constructor
 * casts those slots and passes them to the ActivityWithdrawBinding constructor. It then clears the
 * root's tag, registers this binding on the root and schedules a first rebind. The layout has no
 * variables or observed fields, so each rebind cycle only sets and then clears the dirty flag.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root,
        // so these 18 ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.can_withdraw_text, 3);
        sViewsWithIds.put(R.id.scale_text, 4);
        sViewsWithIds.put(R.id.today_income_text, 5);
        sViewsWithIds.put(R.id.all_income_text, 6);
        sViewsWithIds.put(R.id.channels, 7);
        sViewsWithIds.put(R.id.alipay_check, 8);
        sViewsWithIds.put(R.id.wechat_check, 9);
        sViewsWithIds.put(R.id.channel2_check, 10);
        sViewsWithIds.put(R.id.channel3_check, 11);
        sViewsWithIds.put(R.id.amount_input, 12);
        sViewsWithIds.put(R.id.name_label, 13);
        sViewsWithIds.put(R.id.name_input, 14);
        sViewsWithIds.put(R.id.account_label, 15);
        sViewsWithIds.put(R.id.account_input, 16);
        sViewsWithIds.put(R.id.tip_text, 17);
        sViewsWithIds.put(R.id.submit_button, 18);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 19 is one root slot plus the 18 id slots; a view id added to the layout needs
        // both a new entry in sViewsWithIds and a larger size here, or mapBindings never stores
        // that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot number given in sViewsWithIds, and the argument order must
        // match the base constructor's parameters. Moving one list without the other throws
        // ClassCastException here, or, for two views of the same type such as the CheckBoxes in
        // slots 8 to 11, silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that mapBindings used to put the root in slot 0; setRootTag then
        // links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used here; any nonzero value makes hasPendingBindings
                // report pending work until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing, because the class has no variable fields to
        // assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag to zero, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
