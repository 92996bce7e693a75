/*
 * Binds the ad-goods topic list layout to the fields of ActivityAdsBinding; the layout has no
 * binding expressions. The one-argument constructor has ViewDataBinding.mapBindings fill an array
 * with the tagged root in slot 0 and the views listed in sViewsWithIds. The second constructor
 * then casts each slot into a base class field and marks the binding dirty. executeBindings only
 * clears the dirty flag.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityAdsBindingImpl extends ActivityAdsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/activity_ads_0); the ids take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 is slot 0 plus the two id slots. It must be larger than the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.MyTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has found the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; hasPendingBindings reports it until
                // executeBindings sets the flag back to zero.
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
        // The layout declares no variables.
        return true;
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
