// Stand-in for the Sigmob/ToBid init listener (com.sigmob.windad.OnInitializationListener).
package com.sigmob.windad;

public interface OnInitializationListener {
    void onInitializationSuccess();
    void onInitializationFail(String error);
}
