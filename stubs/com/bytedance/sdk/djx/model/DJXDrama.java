// Stand-in for the Pangle drama item (com.bytedance.sdk.djx.model.DJXDrama).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public int index;

    public DJXDrama(long id, String title, int index) {
        this.id = id;
        this.title = title;
        this.index = index;
    }
}
