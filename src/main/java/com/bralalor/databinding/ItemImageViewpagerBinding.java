/*
 * Binds a pager item: a RelativeLayout root with an index TextView and a ViewPager. inflate
 * creates the tree from item_image_viewpager and then calls bind. bind finds the text first and
 * the pager second, and fails with the name of whichever is absent.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralalor.R;

public final class ItemImageViewpagerBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView indexText;
    public final ViewPager viewPager;

    public ItemImageViewpagerBinding(
        RelativeLayout rootLayout,
        TextView indexText,
        ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.indexText = indexText;
        this.viewPager = viewPager;
    }

    @Override public RelativeLayout getRoot() { return rootLayout; }

    public static ItemImageViewpagerBinding bind(View v) {
        // id names the lookup in progress, so a missing pager_index_text is reported even if
        // image_view_pager is also missing.
        int id;
            id = R.id.pager_index_text;
            TextView indexText = (TextView) ViewBindings.findChildViewById(v, R.id.pager_index_text);
            if (indexText != null) {
            id = R.id.image_view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(v, R.id.image_view_pager);
            if (viewPager != null) {
                return new ItemImageViewpagerBinding(
                (RelativeLayout) v, indexText, viewPager
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    public static ItemImageViewpagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the return value as the new item rather than the parent, so
        // bind receives the item's own root.
        View v = inflater.inflate(R.layout.item_image_viewpager, parent, false);
        // When attaching, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
