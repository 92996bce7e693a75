/*
 * Supplies the layout for LoadSir's empty-data state, given as the evs_layout_empty resource id.
 */
package unnamed;

import com.ex.videosdk.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 数据为空回调
 */
public final class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.evs_layout_empty;
    }
}
