package vip.bless.ijob.moudle.looking;

import android.os.Bundle;
import android.widget.TextView;

import vip.bless.ijob.R;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.fragment.BaseImmersionFragment;
import vip.bless.ijob.moudle.hire.fragment.ZhaoHuoFrament;

/**
 * 求职找活 tab: the workers' posts of the stored area, the same list page as the home pager's
 * second tab, under a title bar.
 */
public class LookingFragment extends BaseImmersionFragment {

    ZhaoHuoFrament zhaoHuoFrament;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_looking);
        TextView navTitleTv = contentView.findViewById(R.id.tv_nav_title);
        navTitleTv.setText("求职找活");
        // A restored child is reused rather than added a second time.
        zhaoHuoFrament = (ZhaoHuoFrament) getChildFragmentManager().findFragmentById(R.id.fl_list);
        if (zhaoHuoFrament == null) {
            zhaoHuoFrament = new ZhaoHuoFrament();
            getChildFragmentManager().beginTransaction().add(R.id.fl_list, zhaoHuoFrament).commit();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event == null) return;
        // 城市变更：no category filter on this tab, so an empty bundle
        if (event.getCode() == 100001 && zhaoHuoFrament != null) {
            zhaoHuoFrament.update(new Bundle());
        }
    }
}
