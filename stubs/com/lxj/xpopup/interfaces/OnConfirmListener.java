package com.lxj.xpopup.interfaces;

/**
 * Stands in for XPopup's confirm-button listener of a confirm popup.
 */
public interface OnConfirmListener {
    void onConfirm();
}
