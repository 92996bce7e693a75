package com.kingja.loadsir.callback;

/**
 * Stands in for LoadSir's success state: the registered view itself.
 */
public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
