/*
 * Binds a layout of fifteen slots. Slot 0 becomes the root LinearLayout, and the constructor casts
 * nine of the other slots into the base class's views. The ids are numbered 1 to 14 in table
 * order, while the base constructor wants its views in its own order, so the casts jump between
 * indices. With no variables, a rebind only clears the dirty flag.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityPersonalDetailBindingImpl extends ActivityPersonalDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are fourteen ids with values 1 to 14, hence the count 15 in the two-argument
        // constructor. Adding an id means raising that count past the new largest value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.settings_entry, 3);
        sViewsWithIds.put(R.id.settings_label, 4);
        sViewsWithIds.put(R.id.user_agent_entry, 5);
        sViewsWithIds.put(R.id.user_agent_label, 6);
        sViewsWithIds.put(R.id.privacy_entry, 7);
        sViewsWithIds.put(R.id.privacy_label, 8);
        sViewsWithIds.put(R.id.developer_tools_entry, 9);
        sViewsWithIds.put(R.id.developer_tools_label, 10);
        sViewsWithIds.put(R.id.version_text, 11);
        sViewsWithIds.put(R.id.value_text, 12);
        sViewsWithIds.put(R.id.logout_button, 13);
        sViewsWithIds.put(R.id.logout_label, 14);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments come from slots 11, 3, 5, 7, 9, 13, 1, 12 and 2 in that order. For
        // example, the second argument is the RelativeLayout under settings_entry in slot 3, and
        // the last is the title bar in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the layout leaves on its root; setRootTag then ties this binding to root
        // for later lookup.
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
