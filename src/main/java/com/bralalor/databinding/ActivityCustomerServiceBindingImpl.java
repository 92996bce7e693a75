/*
 * Builds the customer service binding. The two-argument constructor has
 * ViewDataBinding.mapBindings walk the inflated tree and place the root and nine id-tagged views
 * in a ten-slot array. The array constructor then casts slots 1 to 9 into the superclass in order.
 * Because no expressions are bound, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty flag, and setVariable and onFieldChange never cause a view update.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indexes cast below. The largest is 9, so with
        // the root in slot 0 the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.spinner_type, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_question, 6);
        sViewsWithIds.put(R.id.iv_upload, 7);
        sViewsWithIds.put(R.id.cb_update_reply, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the view class at run time. If the layout swaps, for example, the
        // EditText at et_name for another widget type, construction throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, and 1 is the only bit this binding uses.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
