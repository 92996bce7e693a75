/*
 * Holds the seven final view handles of the refund application screen. The constructor fills them
 * once, after ViewDataBinding receives the component, root and observed-field count. The EditText
 * and ImagePickerLayout are only exposed here; nothing in this class reads what they hold.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralalor.ui.widget.ImagePickerLayout;
import com.bralalor.ui.widget.MyTitleBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the refund application screen's views.
 */
public abstract class ActivityPersonalOrderSqtkReasonBinding extends ViewDataBinding {

    @NonNull public final MyTitleBar titleBar;
    @NonNull public final TextView tvRefundAmount;
    @NonNull public final LinearLayout layoutReason;
    @NonNull public final TextView tvReason;
    @NonNull public final EditText etDescription;
    @NonNull public final ImagePickerLayout imagePicker;
    @NonNull public final Button btnSubmit;

    /**
     * A concrete subclass passes the views in this order from bindings slots 1 to 7, so reordering
     * the parameters here requires a matching change there.
     */
    public ActivityPersonalOrderSqtkReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyTitleBar titleBar
        , TextView tvRefundAmount
        , LinearLayout layoutReason
        , TextView tvReason
        , EditText etDescription
        , ImagePickerLayout imagePicker
        , Button btnSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvRefundAmount = tvRefundAmount;
        this.layoutReason = layoutReason;
        this.tvReason = tvReason;
        this.etDescription = etDescription;
        this.imagePicker = imagePicker;
        this.btnSubmit = btnSubmit;
    }
}
