/*
 * Wraps an already inflated sign-in list row so its parts are reached through fields instead of
 * repeated lookups. bind searches rootView's children for four views by resource id and throws on
 * the first one that is absent. It then passes the four views, plus the root cast to
 * ConstraintLayout, to the constructor, which stores them in public final fields. getRoot hands
 * back that stored root. No layout is inflated here, so the caller must supply a root that already
 * contains these ids.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * 签到项目 ViewBinding 类
 * 对应布局文件: rv_item_sign_in.xml
 */
public final class RvItemSignInBinding implements ViewBinding {

    // 根布局 - 签到项目
    public final ConstraintLayout rootLayout;

    // 图标
    public final AppCompatImageView watchedMark;
    // 内容布局
    public final LinearLayout itemLayout;
    // 标题
    public final TextView tvCoin;
    // 副标题
    public final TextView tvStatus;

    // 构造函数
    public RvItemSignInBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView iconView,
            LinearLayout contentLayout,
            TextView titleView,
            TextView subtitleView) {
        // No arguments are checked, and parameter names differ from the fields: iconView is stored
        // in watchedMark, contentLayout in itemLayout, titleView in tvCoin, and subtitleView in
        // tvStatus.
        this.rootLayout = rootLayout;
        this.watchedMark = iconView;
        this.itemLayout = contentLayout;
        this.tvCoin = titleView;
        this.tvStatus = subtitleView;
    }

    /**
     * Returns the exact root given to the constructor, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 RvItemSignInBinding 实例
     * @param rootView 根视图
     * @return RvItemSignInBinding 实例
     */
    @NonNull
    public static RvItemSignInBinding bind(@NonNull View rootView) {
        // 图标
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.signInIcon);
        // The lookups run in a fixed order and the first missing id ends bind, so later ids are
        // never searched. The message gives the id's full resource name from getResourceName.
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signInIcon));
        }

        // 内容布局
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout));
        }

        // 标题
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.dateText);
        // tvCoin is filled from the view whose id is dateText.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }

        // 副标题
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.signInSubtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signInSubtitle));
        }

        // The root is cast only after all four lookups succeed, so a root of another type throws
        // ClassCastException only when every child was found.
        return new RvItemSignInBinding(
                (ConstraintLayout) rootView,
                iconView,
                contentLayout,
                titleView,
                subtitleView);
    }
}
