/*
 * LoadSir state for screens with no data, inflating the empty-state layout.
 */
package vip.bless.ijob.base.loadsir;

import com.kingja.loadsir.callback.Callback;

import vip.bless.ijob.R;

/**
 * 无数据
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
