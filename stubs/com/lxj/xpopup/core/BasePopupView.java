package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stands in for XPopup's popup base (not served): a full-window layer added over the activity's
 * content on show and taken off on dismiss; the subclass's content is added once, on first show.
 */
public abstract class BasePopupView extends FrameLayout {
    public boolean destroyOnDismiss = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public XPopupCallback popupCallback;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    /** The container the subclass adds its content to. */
    protected abstract ViewGroup getPopupContainer();

    protected int getImplLayoutId() {
        return 0;
    }

    protected void addInnerContent() {
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), true);
        }
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public void onDestroy() {}

    /**
     * The popup appears at once, with none of the show animation XPopup plays.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        if (!created) {
            created = true;
            setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
            addView(getPopupContainer());
            addInnerContent();
            onCreate();
            if (popupCallback != null) popupCallback.onCreated(this);
        }
        if (popupCallback != null) popupCallback.beforeShow(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        if (popupCallback != null) popupCallback.onShow(this);
        return this;
    }

    /**
     * Removal and both dismiss callbacks happen at once here; XPopup first plays a dismiss
     * animation and reports onDismiss after it ends.
     */
    public void dismiss() {
        if (!showing) return;
        if (popupCallback != null) popupCallback.beforeDismiss(this);
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupCallback != null) popupCallback.onDismiss(this);
        if (destroyOnDismiss) destroy();
    }

    public void destroy() {
        if (showing) {
            showing = false;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        }
        onDestroy();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
