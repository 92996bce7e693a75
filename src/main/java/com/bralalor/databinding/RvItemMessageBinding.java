/*
 * Binds an existing message row to typed references: an icon, title, time and description texts,
 * and an image held in a FrameLayout. Only bind creates it from a view. bind resolves six IDs in
 * order inside a labeled block, returning the holder when all are present and throwing otherwise.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding for one message row (item_message). The root is a LinearLayout.
 */
public final class RvItemMessageBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvDesc;
    public final FrameLayout layoutImage;
    public final ImageView ivImage;

    /**
     * Takes the views by position and stores them unchecked; bind is the path that guarantees none
     * is null.
     */
    public RvItemMessageBinding(
        LinearLayout rootLayout,
        ImageView ivIcon,
        TextView tvTitle,
        TextView tvTime,
        TextView tvDesc,
        FrameLayout layoutImage,
        ImageView ivImage
    ) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvDesc = tvDesc;
        this.layoutImage = layoutImage;
        this.ivImage = ivImage;
    }

    @Override public LinearLayout getRoot() { return rootLayout; }

    public static RvItemMessageBinding bind(View v) {
        int id;
        // Each one-line check breaks to the single throw after the block, so later lookups are
        // skipped once one fails.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(v, id);
            if (ivIcon == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(v, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(v, id);
            if (tvTime == null) break missingId;
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(v, id);
            if (tvDesc == null) break missingId;
            id = R.id.layoutImage;
            FrameLayout layoutImage = ViewBindings.findChildViewById(v, id);
            if (layoutImage == null) break missingId;
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(v, id);
            if (ivImage == null) break missingId;
            // The cast requires the row root to be a LinearLayout even when all six children are
            // found.
            return new RvItemMessageBinding((LinearLayout) v, ivIcon, tvTitle, tvTime, tvDesc, layoutImage, ivImage);
        }
        // id holds the last ID tried, so if layoutImage is missing the message names layoutImage
        // and ivImage is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
