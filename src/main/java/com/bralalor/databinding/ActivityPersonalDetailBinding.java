/*
 * Holds nine views of one layout in final fields: a version text, five RelativeLayouts, the status
 * bar view, a value text and the title bar. The constructor passes the component, root and
 * observable field count to ViewDataBinding, then copies each argument into the field of the same
 * name.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bralalor.ui.widget.MyTitleBar;

public abstract class ActivityPersonalDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionText;
    @NonNull
    public final RelativeLayout settingsEntry;
    @NonNull
    public final RelativeLayout userAgentEntry;
    @NonNull
    public final RelativeLayout privacyEntry;
    @NonNull
    public final RelativeLayout developerToolsEntry;
    @NonNull
    public final RelativeLayout logoutButton;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final MyTitleBar titleBar;
    /**
     * Subclasses must supply views in this order, which matches the field declarations from
     * versionText to titleBar.
     */
    public ActivityPersonalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView versionText, RelativeLayout settingsEntry, RelativeLayout userAgentEntry, RelativeLayout privacyEntry
        , RelativeLayout developerToolsEntry, RelativeLayout logoutButton, View statusBarView, TextView valueText
        , MyTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.settingsEntry = settingsEntry;
        this.userAgentEntry = userAgentEntry;
        this.privacyEntry = privacyEntry;
        this.developerToolsEntry = developerToolsEntry;
        this.logoutButton = logoutButton;
        this.statusBarView = statusBarView;
        this.valueText = valueText;
        this.titleBar = titleBar;
    }
}
