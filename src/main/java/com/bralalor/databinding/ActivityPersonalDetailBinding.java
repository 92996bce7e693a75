package com.bralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

/**
 * Views of the profile detail screen. The fields are final and set once in the constructor.
 */
public abstract class ActivityPersonalDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final RelativeLayout avatarItem;
    @NonNull
    public final RelativeLayout nameItem;
    @NonNull
    public final RelativeLayout genderItem;
    @NonNull
    public final RelativeLayout birthdayItem;
    @NonNull
    public final RelativeLayout addressItem;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final MyTitleBar titleBar;
    /**
     * Subclasses must pass views in this parameter order. Five RelativeLayout rows share one type,
     * so swapping two compiles but binds the wrong row.
     */
    public ActivityPersonalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nicknameText, RelativeLayout avatarItem, RelativeLayout nameItem, RelativeLayout genderItem
        , RelativeLayout birthdayItem, RelativeLayout addressItem, View statusBarView, TextView valueText
        , MyTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameText = nicknameText;
        this.avatarItem = avatarItem;
        this.nameItem = nameItem;
        this.genderItem = genderItem;
        this.birthdayItem = birthdayItem;
        this.addressItem = addressItem;
        this.statusBarView = statusBarView;
        this.valueText = valueText;
        this.titleBar = titleBar;
    }
}
