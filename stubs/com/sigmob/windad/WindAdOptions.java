// Stand-in for the Sigmob/ToBid SDK options (com.sigmob.windad.WindAdOptions).
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey) {}

    public void setCustomController(WindCustomController controller) {}
}
