/*
 * Shows the order screen: it sets the title, finds the OrderGroupFragment declared in the layout
 * and passes it the tab index taken from the intent.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.moudle.order.OrderGroupFragment;

@Route(path = "/person/activity/order", extras = 101)
public class MyOrderActivity extends BaseActivity {

	@BindView(R.id.tv_nav_title)
	TextView navTitltTv;

	int defaultSelectIndex;

	OrderGroupFragment orderFrament;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);

		navTitltTv.setText("我的订单");
		// The fragment is declared in the layout, so this lookup only works after setContentView
		// and needs an element with id fragment_order.
		orderFrament = (OrderGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_order);
		orderFrament.setDefaultSelectIndex(defaultSelectIndex);
	}

}
