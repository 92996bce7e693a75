// Stand-in for the novel reader's page view (com.dragon.reader.lib.widget.PageView).
package com.dragon.reader.lib.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class PageView extends FrameLayout {
    public PageView(Context context) {
        super(context);
    }
}
