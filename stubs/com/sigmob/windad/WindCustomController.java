// Stand-in for the Sigmob/ToBid privacy controller (com.sigmob.windad.WindCustomController).
package com.sigmob.windad;

public abstract class WindCustomController {
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUseAndroidId() { return false; }
    public boolean isCanUseOaid() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseSimOperator() { return false; }
    public boolean isCanUseSpaceSize() { return false; }
    public boolean isCanUseAppList() { return false; }
}
