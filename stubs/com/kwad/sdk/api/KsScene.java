// Stand-in for the Kuaishou ad request (com.kwad.sdk.api.KsScene).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public final long posId;
    int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }
        /**
         * This option and the reward extra data are ignored here, while the SDK's builder stores
         * them on the request.
         */
        public Builder screenOrientation(int orientation) { return this; }
        public Builder adNum(int n) { scene.adNum = n; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> extra) { return this; }
        public KsScene build() { return scene; }
    }
}
