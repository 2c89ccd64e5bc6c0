/*
 * Fragment whose deferred view creation only sets the fragment_video layout and adds no behavior
 * of its own.
 */
package vip.bless.ijob.moudle.publish;

import android.os.Bundle;

import vip.bless.ijob.R;
import vip.bless.ijob.base.fragment.LazyFragment;

public class PublishFragment extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_video);
    }
}
