// Stand-in for the Pangle drama widget factory (what com.bytedance.sdk.djx.DJXSdk.factory() returns): the drama
// home is a plain fragment whose button runs one unlock: unlockFlowStart, then on confirm the ad "plays" and
// unlockFlowEnd reports success (no error), or AD_NO_FILL when a test sets no fill for "djx".
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import standin.AdStandIn;
import standin.ContentFragment;

public class DJXFactory {
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        ContentFragment fragment = new ContentFragment();
        fragment.title = "短剧";
        IDJXDramaUnlockListener listener = params.detailConfig.unlockListener;
        // Each tap unlocks the next episode number counted up from freeSet; no drama list or
        // player is shown.
        int[] episode = {params.detailConfig.freeSet};
        fragment.actionText = "解锁下一集";
        fragment.onAction = () -> {
            DJXDrama drama = new DJXDrama(1L, "短剧", ++episode[0]);
            listener.unlockFlowStart(drama, info -> AdStandIn.post(() -> listener.unlockFlowEnd(drama,
                    AdStandIn.fills("djx") ? null : IDJXDramaUnlockListener.UnlockErrorStatus.AD_NO_FILL, null)), null);
        };
        return () -> fragment;
    }
}
