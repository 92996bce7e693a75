package com.lxj.xpopup.interfaces;

/**
 * Stands in for XPopup's cancel-button listener of a confirm popup.
 */
public interface OnCancelListener {
    void onCancel();
}
