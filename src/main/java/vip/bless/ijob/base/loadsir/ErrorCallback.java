/*
 * LoadSir state shown when a request fails, inflating the error layout.
 */
package vip.bless.ijob.base.loadsir;

import com.kingja.loadsir.callback.Callback;

import vip.bless.ijob.R;

/**
 * 请求报错
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
