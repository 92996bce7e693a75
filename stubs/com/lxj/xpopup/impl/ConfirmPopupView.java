package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stands in for XPopup's confirm popup (not served): a title, a text and two buttons, cancel and
 * confirm; either button dismisses the popup after calling its listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button tvCancel;
    public final Button tvConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvContent = new TextView(context);
        tvContent.setText(content);
        tvCancel = new Button(context);
        tvCancel.setText(android.R.string.cancel);
        tvConfirm = new Button(context);
        tvConfirm.setText(android.R.string.ok);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        box.addView(tvTitle);
        box.addView(tvContent);
        box.addView(tvCancel);
        box.addView(tvConfirm);
        centerPopupContainer.addView(box);
    }
}
