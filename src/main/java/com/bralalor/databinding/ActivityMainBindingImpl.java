/*
 * Maps the main screen's tab bar layout onto ActivityMainBinding. Construction runs mapBindings
 * over the root with a fifteen-slot array. It then casts slots 1 to 14 into the superclass
 * constructor (four ImageViews, a FrameLayout, five LinearLayouts and four TextViews), keeps slot
 * 0 as the root LinearLayout and calls invalidateAll. After that, the class only tracks through
 * mDirtyFlags whether a rebind is pending.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab ids come in groups of three per tab (LinearLayout, ImageView, TextView) at slots
        // 3-5, 6-8, 9-11 and 12-14.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.linearTabBar, 2);
        sViewsWithIds.put(R.id.linearTabHome, 3);
        sViewsWithIds.put(R.id.imageTabHome, 4);
        sViewsWithIds.put(R.id.textTabHome, 5);
        sViewsWithIds.put(R.id.linearTabMall, 6);
        sViewsWithIds.put(R.id.imageTabMall, 7);
        sViewsWithIds.put(R.id.textTabMall, 8);
        sViewsWithIds.put(R.id.linearTabTask, 9);
        sViewsWithIds.put(R.id.imageTabTask, 10);
        sViewsWithIds.put(R.id.textTabTask, 11);
        sViewsWithIds.put(R.id.linearTabMine, 12);
        sViewsWithIds.put(R.id.imageTabMine, 13);
        sViewsWithIds.put(R.id.textTabMine, 14);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 equals the highest index, 14 for textTabMine, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ImageViews are passed in the order task, mall, home, mine (slots 10, 7, 4, 13), and the
        // LinearLayouts and TextViews follow the same tab order. Adding a tab therefore means
        // editing the map and this argument list consistently.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero means either the binding was just built or invalidateAll ran after the
                // last executeBindings.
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
