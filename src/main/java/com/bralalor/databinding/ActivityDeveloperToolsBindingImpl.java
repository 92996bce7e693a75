/*
 * Creates the developer tools binding by letting ViewDataBinding.mapBindings sort the root and
 * twelve id-tagged views into a thirteen-slot array, then casting slots 1 to 12 into the
 * superclass. State is one dirty flag. The constructor's invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it; no view is touched, since
 * nothing is bound.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityDeveloperToolsBindingImpl extends ActivityDeveloperToolsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids here are camelCase, unlike the snake_case ids of the other layouts. They map to
        // slots 1 to 12 in the same order as the superclass parameters, and with slot 0 for the
        // root the array length is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.btnTt, 2);
        sViewsWithIds.put(R.id.btnKs, 3);
        sViewsWithIds.put(R.id.btnGdt, 4);
        sViewsWithIds.put(R.id.btnXiaomi, 5);
        sViewsWithIds.put(R.id.btnBaidu, 6);
        sViewsWithIds.put(R.id.btnToBid, 7);
        sViewsWithIds.put(R.id.btnTtVideo, 8);
        sViewsWithIds.put(R.id.btnKsVideo, 9);
        sViewsWithIds.put(R.id.btnGdtVideo, 10);
        sViewsWithIds.put(R.id.btnBaiduVideo, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityDeveloperToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityDeveloperToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in ascending order. Adding a button therefore means inserting a slot in
        // the map and shifting the later indexes and the array length together.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        // The root of activity_developer_tools is a LinearLayout with no id; slot 0.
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
        // requestRebind hands the actual pass to the base class, which later calls executeBindings
        // to clear the flag.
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
