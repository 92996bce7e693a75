/*
 * Wraps any given View as a refresh footer for the smart refresh layout library by passing it to
 * SimpleComponent, adding no behavior of its own.
 */
package com.ex.videosdk.refresh.wrapper;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends SimpleComponent implements RefreshFooter {

    public RefreshFooterWrapper(View wrapperView) {
        super(wrapperView);
    }
}
