/*
 * Binds the product detail screen's 22 views, plus its root RelativeLayout, to
 * ActivityMallProductDetailBinding. mapBindings collects the views into a 23-slot array indexed by
 * sViewsWithIds. The array constructor hands slots 1 to 22 to the superclass in that constructor's
 * parameter order, which is unrelated to the slot numbers. The class then registers itself on the
 * root, requests a rebind, and afterwards tracks only whether that rebind is still pending.
 */
package com.bralalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralalor.R;
import com.bralalor.ui.widget.MyTitleBar;

public class ActivityMallProductDetailBindingImpl extends ActivityMallProductDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar (21) and textSpecValue (22) take the highest slots, so the array size below
        // must stay at least 23.
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.viewPagerBanner, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.textPrice, 4);
        sViewsWithIds.put(R.id.textProductName, 5);
        sViewsWithIds.put(R.id.textOriginalPrice, 6);
        sViewsWithIds.put(R.id.textSales, 7);
        sViewsWithIds.put(R.id.textStock, 8);
        sViewsWithIds.put(R.id.linearSpec, 9);
        sViewsWithIds.put(R.id.textSpec, 10);
        sViewsWithIds.put(R.id.textSpecSelected, 11);
        sViewsWithIds.put(R.id.linearFreight, 12);
        sViewsWithIds.put(R.id.textFreight, 13);
        sViewsWithIds.put(R.id.textFreightValue, 14);
        sViewsWithIds.put(R.id.webDetail, 15);
        sViewsWithIds.put(R.id.linearBottom, 16);
        sViewsWithIds.put(R.id.imageCart, 17);
        sViewsWithIds.put(R.id.frameCart, 18);
        sViewsWithIds.put(R.id.buttonAddCart, 19);
        sViewsWithIds.put(R.id.buttonBuy, 20);
        sViewsWithIds.put(R.id.titleBar, 21);
        sViewsWithIds.put(R.id.textSpecValue, 22);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMallProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest index, 22, plus one; a smaller size would leave no slot for index 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityMallProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the first arguments: bindings[20] (R.id.buttonBuy) and bindings[19]
        // (R.id.buttonAddCart) are cast to Button, bindings[18] (frameCart) to FrameLayout and
        // bindings[17] (imageCart) to ImageView. A cast throws ClassCastException if the view at
        // that id has another type.
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[16]
            , (View) bindings[1]
            , (TabLayout) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (MyTitleBar) bindings[21]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[2]
            , (WebView) bindings[15]
            , (TextView) bindings[22]
            );
        // Slot 0 holds the layout's top view, read here as a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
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
            // Only this flag is checked; with sIncludes null there are no included child bindings
            // whose pending state would also count.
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
