/*
 * Fills ActivityMallObligationBinding from a root RelativeLayout. The constructor that takes only
 * the component and root has mapBindings spread the views over thirteen slots, using the ids in
 * sViewsWithIds. The array constructor casts slots 1 to 12 into the superclass in parameter order,
 * then sets the root tag and calls invalidateAll. After that only mDirtyFlags changes: it is set
 * to 1 to request a rebind and cleared to 0 when executeBindings runs.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.R;
import com.bralalor.ui.widget.MyTitleBar;

public class ActivityMallObligationBindingImpl extends ActivityMallObligationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.linearStateEmpty, 3);
        // Layout ids differ from the superclass field names: textOrderCount at 4 ends up in
        // textCount, while the id textCount at 10 ends up in orderMoneyText.
        sViewsWithIds.put(R.id.textOrderCount, 4);
        sViewsWithIds.put(R.id.textOrderInfo, 5);
        sViewsWithIds.put(R.id.recyclerOrder, 6);
        sViewsWithIds.put(R.id.editSearch, 7);
        sViewsWithIds.put(R.id.textDayReminder, 8);
        sViewsWithIds.put(R.id.textOrderTitle, 9);
        sViewsWithIds.put(R.id.textCount, 10);
        sViewsWithIds.put(R.id.textOrderTip, 11);
        sViewsWithIds.put(R.id.buttonPay, 12);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMallObligationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and indices 1 to 12, the last being buttonPay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMallObligationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced for one view: R.id.editSearch is key 7, so bindings[7] is cast to EditText,
        // passed as editSearch and kept in remarkEdit.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (MyTitleBar) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces any earlier flags rather than adding to them; one bit is
                // enough, as there is a single dirty state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without touching state.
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
