/*
 * Maps the inflated big-image layout into four slots: root LinearLayout at 0, then header, title
 * bar and image viewer at 1 to 3. It casts slots 1 to 3 in order into the base constructor and
 * attaches itself to the root. No data is bound, so the invalidate, pending and execute methods
 * only set, test and clear mDirtyFlags under the binding's lock.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityShowBigImageBindingImpl extends ActivityShowBigImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.image_viewer, 3);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityShowBigImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus three id slots; it must track sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityShowBigImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts to the app's widget classes must match the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.StatusBarView) bindings[1]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (com.bralalor.ui.widget.ImageViewer) bindings[3]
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
        // There are no variables: any id gets true and nothing is stored.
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
