package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stands in for XPopup's builder (com.lxj.xpopup.XPopup, not served): keeps the options the
 * video module sets and hands them to the custom popup it wraps.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true in this stub, unlike XPopup, whose destroy-on-dismiss option defaults
         * to false.
         */
        private boolean destroyOnDismiss = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.destroyOnDismiss = destroyOnDismiss;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.hasShadowBg = hasShadowBg;
            popupView.popupCallback = callback;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            return asCustom(new ConfirmPopupView(context, title, content, confirmListener, cancelListener));
        }
    }
}
