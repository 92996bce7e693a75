/*
 * Binds the personal settings screen's views to typed fields by id lookup; it has no variables or
 * expressions. The one-argument constructor has mapBindings walk the view tree into a 26-slot
 * array keyed by sViewsWithIds, and the array constructor casts chosen slots into the base class
 * fields in that class's parameter order. The dirty flag, always read and written under the lock
 * on this, is set by invalidateAll, checked by hasPendingBindings and cleared by executeBindings,
 * which writes no view.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityPersonalSettingBindingImpl extends ActivityPersonalSettingBinding  {

    /**
     * Null, so every slot other than the root comes from sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 25 and the size passed to mapBindings must be at least 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.lbl_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.layout_name, 5);
        sViewsWithIds.put(R.id.lbl_name, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.mobile_row, 8);
        sViewsWithIds.put(R.id.lbl_mobile, 9);
        sViewsWithIds.put(R.id.tv_mobile, 10);
        sViewsWithIds.put(R.id.layout_gender, 11);
        sViewsWithIds.put(R.id.lbl_gender, 12);
        sViewsWithIds.put(R.id.tv_gender, 13);
        sViewsWithIds.put(R.id.layout_birthday, 14);
        sViewsWithIds.put(R.id.lbl_birthday, 15);
        sViewsWithIds.put(R.id.tv_birthday, 16);
        sViewsWithIds.put(R.id.layout_twou, 17);
        sViewsWithIds.put(R.id.lbl_twou, 18);
        sViewsWithIds.put(R.id.tv_twou_accid, 19);
        sViewsWithIds.put(R.id.layout_okx_uid, 20);
        sViewsWithIds.put(R.id.lbl_okx, 21);
        sViewsWithIds.put(R.id.tv_okx_uid, 22);
        sViewsWithIds.put(R.id.tv_create_time, 23);
        sViewsWithIds.put(R.id.tv_last_visit_time, 24);
        sViewsWithIds.put(R.id.btn_delete_account, 25);
    }
    public final android.widget.LinearLayout rootLayout;

    public ActivityPersonalSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type or construction throws ClassCastException, and
        // the order must follow the base constructor's parameters. For example, slot 13
        // (tv_gender) is the eighth view passed. Mapped slots such as 3 and 6 are not passed on,
        // so exposing one needs a new base parameter and a cast here at the same position.
        super(bindingComponent, root, 0
            , (com.bralalor.ui.widget.MyTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[25]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 must hold the root LinearLayout, or this call throws NullPointerException.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be fetched from that view later.
        setRootTag(root);
        // Field initializers run before this constructor body, so this replaces the all-ones
        // starting value with the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, since the base was given a local field count of 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so views keep whatever values the activity sets on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
