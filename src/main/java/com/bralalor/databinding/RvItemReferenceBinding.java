/*
 * Binds one reference row under a LinearLayout root: an avatar image, nickname and mobile texts,
 * and a text view used as a call button. inflate creates the row from item_reference and hands it
 * to bind. bind resolves every child by id and throws if any is missing, so a returned binding
 * always has all four views.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * View binding of item_reference.xml, written by hand in the style of the generated ones.
 */
public final class RvItemReferenceBinding implements ViewBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvMobile;
    /**
     * Declared as a TextView, so the call control in the layout must be a TextView or subclass for
     * the lookup's generic cast to hold.
     */
    public final android.widget.TextView btnCall;

    private RvItemReferenceBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView ivAvatar, android.widget.TextView tvNickname, android.widget.TextView tvMobile, android.widget.TextView btnCall) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvMobile = tvMobile;
        this.btnCall = btnCall;
    }

    @Override public android.widget.LinearLayout getRoot() { return rootLayout; }

    public static RvItemReferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching is done separately, so
     * bind always receives the row root itself.
     */
    public static RvItemReferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.item_reference, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Views are looked up in the order avatar, nickname, mobile, call; the root cast below throws
     * ClassCastException if item_reference's root isn't a LinearLayout.
     */
    public static RvItemReferenceBinding bind(View v) {
        int id;
        id = R.id.iv_avatar;
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(v, id);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_nickname;
        android.widget.TextView tvNickname = ViewBindings.findChildViewById(v, id);
        if (tvNickname == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.tv_mobile;
        android.widget.TextView tvMobile = ViewBindings.findChildViewById(v, id);
        if (tvMobile == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        id = R.id.btn_call;
        android.widget.TextView btnCall = ViewBindings.findChildViewById(v, id);
        if (btnCall == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return new RvItemReferenceBinding((android.widget.LinearLayout) v, ivAvatar, tvNickname, tvMobile, btnCall);
    }
}
