// Stand-in for the Pangle drama unlock listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, String> extra);
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, String> extra);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    /** Why an unlock ended without success (the stand-in's ad had no fill). */
    enum UnlockErrorStatus { AD_NO_FILL }
}
