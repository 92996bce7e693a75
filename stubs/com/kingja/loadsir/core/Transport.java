package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Stands in for LoadSir's hook that edits a state page's view.
 */
public interface Transport {
    void order(Context context, View view);
}
