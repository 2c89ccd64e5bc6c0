/*
 * Loads the invitation history page by page with InviteHistoryApi into listDatas, which
 * MyListAdapter draws from. onCreate sets the layout and title, builds the adapter and asks for
 * the first page; after that, refresh and load more call getListDatas with the page and size the
 * adapter hands them, and each response goes back to the adapter to show.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyListAdapter;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.person.api.InviteHistoryApi;
import vip.bless.ijob.moudle.person.bean.InviteBean;
import vip.bless.ijob.utils.DateUtils1;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

/**
 * The users who signed up with the user's invitation code and the reward each brought. Pull to refresh and load more go through MyListAdapter, which shows the empty state.
 */
@Route(path = "/person/activity/inviteHistory", extras = 101)
public class InviteHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    List<InviteBean> listDatas = new ArrayList<>();
    MyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        navTitleTv.setText("邀请记录");
        initAdapter();
        // The first request uses the adapter's starting page and size; it must come after
        // initAdapter, which creates adapter.
        getListDatas(adapter.getPage(), adapter.getPageSize());
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyListAdapter(R.layout.item_invite_history, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                InviteBean bean = (InviteBean) item;
                // Name and phone share one line, joined by two spaces.
                helper.setText(R.id.tv_name, bean.getNickname() + "  " + bean.getMobile());
                // A money of 2.00 shows as +2.00元.
                helper.setText(R.id.tv_money, "+" + bean.getMoney() + "元");
                // createtime goes to DateUtils1 as a string and comes back formatted as yyyy-MM-dd
                // HH:mm.
                helper.setText(R.id.tv_time, DateUtils1.timeStamp2Date(String.valueOf(bean.getCreatetime()), "yyyy-MM-dd HH:mm"));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
            @Override
            public void onRefresh(int page, int size) {
                getListDatas(page, size);
            }

            @Override
            public void onLoading(int page, int size) {
                getListDatas(page, size);
            }
        });
    }

    private void getListDatas(int page, int size) {
        EasyHttp.post(this)
                .api(new InviteHistoryApi().setPage(page).setPageSize(size))
                .request(new HttpCallback<HttpData<List<InviteBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<InviteBean>> result) {
                        // The server's list goes to the adapter as it is, null included, flagged
                        // as a success.
                        adapter.updateDataFinishRefresh(result.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // false with no rows tells the adapter the load failed.
                        adapter.updateDataFinishRefresh(null, false);
                    }
                });
    }
}
