/*
 * Maps the inflated small-video layout into three slots: root LinearLayout at 0, status bar view
 * at 1 and video container at 2. It passes slot 1 and then slot 2 to the base, where they become
 * contentView and fragmentContainer. It binds no data, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the binding's lock.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivitySmallVideoCsjBindingImpl extends ActivitySmallVideoCsjBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.video_container, 2);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivitySmallVideoCsjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySmallVideoCsjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a FrameLayout for its cast to succeed; slot 1 may be any View.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root of activity_small_video_csj is a LinearLayout with no id; slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings is true until the requested rebind runs
        // executeBindings.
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

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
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
