package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for XPopup's DrawerPopupView: its content sits in drawerContentContainer, placed start in the window.
 */
public abstract class DrawerPopupView extends BasePopupView {
    protected final FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = new FrameLayout(context);
        drawerContentContainer.setClickable(true);
        drawerContentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return drawerContentContainer;
    }
}
