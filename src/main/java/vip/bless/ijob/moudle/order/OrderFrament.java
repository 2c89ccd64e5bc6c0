package vip.bless.ijob.moudle.order;

import android.os.Bundle;
import android.widget.TextView;

import vip.bless.ijob.R;
import vip.bless.ijob.base.fragment.BaseImmersionFragment;

/**
 * 我的订单 tab: the same order screen as /person/activity/order (OrderGroupFragment), under a title
 * bar, starting on 我的招工.
 */
public class OrderFrament extends BaseImmersionFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        TextView navTitleTv = contentView.findViewById(R.id.tv_nav_title);
        navTitleTv.setText("我的订单");
        // A restored child is reused rather than added a second time.
        if (getChildFragmentManager().findFragmentById(R.id.fl_order) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_order, new OrderGroupFragment()).commit();
        }
    }
}
