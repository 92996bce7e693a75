/*
 * Binds the views of one screen layout to typed fields. The first constructor has the data-binding
 * library's mapBindings fill a four-slot array from the root view, using sViewsWithIds to place
 * each listed view id at its index. The second constructor casts those slots into the superclass
 * fields and keeps slot 0 as the root LinearLayout. There are no layout variables, so mDirtyFlags
 * only marks that a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each inside synchronized(this).
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bralalor.R;
import com.bralalor.ui.widget.MyTitleBar;

public class ActivityListenCsjBindingImpl extends ActivityListenCsjBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityListenCsjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest index in sViewsWithIds (3, for fragmentContainer) plus one, so slots 0
        // to 3 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityListenCsjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[3]
            , (View) bindings[1]
            , (MyTitleBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind has the library run executeBindings later, which
        // sets the flags back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
