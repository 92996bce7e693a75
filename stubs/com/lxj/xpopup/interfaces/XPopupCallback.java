package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stands in for XPopup's popup life-cycle callback; the stand-in popup calls onCreated,
 * beforeShow, onShow, beforeDismiss and onDismiss.
 */
public interface XPopupCallback {
    /**
     * Defaults in this stub; XPopup's own interface leaves these abstract.
     */
    default void onCreated(BasePopupView popupView) {}

    default void beforeShow(BasePopupView popupView) {}

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    default void beforeDismiss(BasePopupView popupView) {}

    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}

    default void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {}

    default void onClickOutside(BasePopupView popupView) {}
}
