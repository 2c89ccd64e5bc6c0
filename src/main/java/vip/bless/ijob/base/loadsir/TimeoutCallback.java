/*
 * LoadSir state shown when a request times out, inflating the timeout layout.
 */
package vip.bless.ijob.base.loadsir;

import com.kingja.loadsir.callback.Callback;

import vip.bless.ijob.R;

/**
 * 请求超时
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_timeout;
    }
}
