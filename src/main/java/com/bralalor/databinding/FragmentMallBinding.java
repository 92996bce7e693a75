/*
 * Declares the typed view references for the mall fragment's layout, which a concrete subclass
 * fills from its slot array and passes in through the constructor. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding, then stores each reference
 * in a final field, so the fields are fixed once construction finishes. Three of the fields are
 * child bindings of the same LayoutFunctionItemBinding type rather than views.
 */
package com.bralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMallBinding extends ViewDataBinding {
    
    /**
     * The subclass passes slots by position, so reordering these parameters would silently put
     * views into the wrong fields wherever types match, such as the three TextViews or the three
     * function items; _localFieldCount is the number of observed fields the subclass tracks.
     */
    public FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.bralalor.ui.widget.BannerView bannerConatiner
    , android.widget.FrameLayout bannerItemContainer
    , com.bralalor.databinding.LayoutFunctionItemBinding functionItemOne
    , com.bralalor.databinding.LayoutFunctionItemBinding functionItemTwo
    , com.bralalor.databinding.LayoutFunctionItemBinding functionItemThree
    , android.widget.LinearLayout llFunctionRegion
    , androidx.recyclerview.widget.RecyclerView recyclerContainer
    , android.view.View mock1
    , android.widget.TextView tvFrameExistTmp
    , android.widget.TextView textView134
    , android.widget.TextView textView135
    , android.webkit.WebView webView2
    ) {
        // Runs first so the base class is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerConatiner = bannerConatiner;
        this.bannerItemContainer = bannerItemContainer;
        this.functionItemOne = functionItemOne;
        this.functionItemTwo = functionItemTwo;
        this.functionItemThree = functionItemThree;
        this.llFunctionRegion = llFunctionRegion;
        this.recyclerContainer = recyclerContainer;
        this.mock1 = mock1;
        this.tvFrameExistTmp = tvFrameExistTmp;
        this.textView134 = textView134;
        this.textView135 = textView135;
        this.webView2 = webView2;
    }
    @SuppressWarnings("unused")
    @NonNull
    public final com.bralalor.ui.widget.BannerView bannerConatiner;
    @NonNull
    public final android.widget.FrameLayout bannerItemContainer;
    @NonNull
    public final com.bralalor.databinding.LayoutFunctionItemBinding functionItemOne;
    @NonNull
    public final com.bralalor.databinding.LayoutFunctionItemBinding functionItemTwo;
    @NonNull
    public final com.bralalor.databinding.LayoutFunctionItemBinding functionItemThree;
    @NonNull
    public final android.widget.LinearLayout llFunctionRegion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContainer;
    @NonNull
    public final android.view.View mock1;
    @NonNull
    public final android.widget.TextView tvFrameExistTmp;
    @NonNull
    public final android.widget.TextView textView134;
    @NonNull
    public final android.widget.TextView textView135;
    @NonNull
    public final android.webkit.WebView webView2;
}
