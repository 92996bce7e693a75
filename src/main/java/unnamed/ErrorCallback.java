/*
 * Supplies the layout for LoadSir's error state, given as the evs_layout_error resource id.
 */
package unnamed;

import com.ex.videosdk.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 出错回调
 */
public final class ErrorCallback extends Callback {


    @Override
    public int onCreateView() {
        return R.layout.evs_layout_error;
    }

}
