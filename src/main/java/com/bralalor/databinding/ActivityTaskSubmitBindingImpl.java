/*
 * Builds the task submit binding from an inflated view tree. The static table maps view ids to
 * array slots, ViewDataBinding.mapBindings fills an array by that table, and the constructor casts
 * each slot into the parent's fields. Nothing here is bound or observed, so the dirty flag only
 * records that a bind pass is pending, and executeBindings just clears it.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityTaskSubmitBindingImpl extends ActivityTaskSubmitBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.task_submit_image, 3);
        sViewsWithIds.put(R.id.task_submit_label, 4);
        sViewsWithIds.put(R.id.task_submit_image_picker, 5);
        sViewsWithIds.put(R.id.task_submit_first_input, 6);
        sViewsWithIds.put(R.id.task_submit_second_input, 7);
        sViewsWithIds.put(R.id.task_submit_third_input, 8);
        sViewsWithIds.put(R.id.task_submit_fourth_input, 9);
        sViewsWithIds.put(R.id.task_submit_button, 10);
    }
    public final android.widget.FrameLayout rootLayout;

    public ActivityTaskSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 11 slots: the root in slot 0 plus the ten ids in the table, so every index the next
        // constructor reads exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTaskSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots are picked by id; for example,
        // slot 10 (task_submit_button) feeds btnSubmit and slot 6 (task_submit_first_input) feeds
        // etMobile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.bralalor.ui.widget.ImagePickerLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            );
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only state tracked is whether a bind pass is
                // pending.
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
        // Returns false because no observable field is registered, so no field change asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
