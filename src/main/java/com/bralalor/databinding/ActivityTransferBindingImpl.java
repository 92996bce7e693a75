/*
 * Builds the transfer binding. The static table tells ViewDataBinding.mapBindings which slot each
 * id goes into, and the constructor casts those slots into the parent's twelve fields and the root
 * LinearLayout. The dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityTransferBindingImpl extends ActivityTransferBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers do not follow field order. For example, the first button sits in slot
        // 12 and the second button in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.transfer_second_button, 3);
        sViewsWithIds.put(R.id.transfer_first_text, 4);
        sViewsWithIds.put(R.id.transfer_first_input, 5);
        sViewsWithIds.put(R.id.transfer_fourth_text, 6);
        sViewsWithIds.put(R.id.transfer_second_text, 7);
        sViewsWithIds.put(R.id.transfer_second_input, 8);
        sViewsWithIds.put(R.id.transfer_content_layout, 9);
        sViewsWithIds.put(R.id.transfer_check_box, 10);
        sViewsWithIds.put(R.id.transfer_third_text, 11);
        sViewsWithIds.put(R.id.transfer_first_button, 12);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 13 slots: the root at index 0 plus twelve table ids at 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, giving 12, 3, 10, 5, 8, 9, 1, 4, 7, 11,
        // 2, 6. A mismatch between a slot's view and its cast type fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root for mapping, then attaches this binding to the root
        // with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, meaning "bind pass pending".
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: a local field count of 0 was passed up, so no observable is
        // tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
