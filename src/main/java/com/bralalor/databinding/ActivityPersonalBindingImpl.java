/*
 * Builds the binding for the seventeen-view layout held by ActivityPersonalBinding. The static
 * table gives seventeen ids the slots 1 to 17, and mapBindings fills an 18-slot array from the
 * root. The second constructor casts each slot and passes them in the base constructor's order,
 * keeping slot 0 as rootLayout. No variable or observable field is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not the constructor: banner_container is listed last as slot
        // 17, yet its view is the fourth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.order_layout, 5);
        sViewsWithIds.put(R.id.level_text, 6);
        sViewsWithIds.put(R.id.vip_text, 7);
        sViewsWithIds.put(R.id.settings_icon, 8);
        sViewsWithIds.put(R.id.wallet_layout, 9);
        sViewsWithIds.put(R.id.balance_text, 10);
        sViewsWithIds.put(R.id.coupon_layout, 11);
        sViewsWithIds.put(R.id.points_text, 12);
        sViewsWithIds.put(R.id.order_center_view, 13);
        sViewsWithIds.put(R.id.first_entry_grid, 14);
        sViewsWithIds.put(R.id.second_entry_grid, 15);
        sViewsWithIds.put(R.id.third_entry_grid, 16);
        sViewsWithIds.put(R.id.banner_container, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three grids at slots 14, 15 and 16 go first because the base constructor lists them
        // first. Slot 5, order_layout, becomes orderLayout, and slot 13, order_center_view,
        // becomes orderCenterView.
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.EntryGridView) bindings[14]
            , (com.bralalor.ui.widget.EntryGridView) bindings[15]
            , (com.bralalor.ui.widget.EntryGridView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bralalor.ui.widget.OrderCenterView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.bralalor.ui.widget.MyTitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings stays true until the scheduled pass
        // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, null values too, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to super, there is never an observable change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
