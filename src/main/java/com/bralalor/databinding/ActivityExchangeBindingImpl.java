/*
 * Creates the exchange screen binding. ViewDataBinding.mapBindings walks the inflated views into
 * an eight-slot array, and the array constructor casts slots 1 to 7 into the superclass in order,
 * keeping slot 0 as rootLayout. No variables are declared, so the binding pass only clears a dirty
 * flag and never writes to the TextViews or the EditText.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityExchangeBindingImpl extends ActivityExchangeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root sits in slot 0 and the seven ids in slots 1 to 7, giving the array length of 8
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.token_view, 2);
        sViewsWithIds.put(R.id.max_text, 3);
        sViewsWithIds.put(R.id.rate_text, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.output_text, 6);
        sViewsWithIds.put(R.id.exchange_button, 7);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // This path maps the already inflated root itself. The other constructor skips mapping and
        // accepts an array built elsewhere, casting whatever it holds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, since no observable field is registered; the local field
        // count passed to the superclass is 0.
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
