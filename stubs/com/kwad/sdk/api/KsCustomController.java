// Stand-in for the Kuaishou privacy controller (com.kwad.sdk.api.KsCustomController).
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return false;
    }
}
