/*
 * Shows hiring posts as a paged list inside a pull-to-refresh view and a state layout. The view is
 * built lazily: onCreateViewLazy looks up the views, builds the adapter and asks for the first
 * page itself. After that, the adapter's refresh and load-more callbacks call getListDatas with
 * the page the adapter wants. update stores the category and keyword filters that every later
 * request reads, and starts a refresh only once the adapter exists. Each answer goes back into the
 * adapter, which keeps the paging state.
 */
package vip.bless.ijob.moudle.hire.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyListAdapter;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.fragment.LazyFragment;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.HireListApi;
import vip.bless.ijob.moudle.hire.bean.HireDetailBean;
import vip.bless.ijob.utils.StringUtils;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

/**
 * 招工信息: the hiring posts of the stored area, page by page, filtered by the category that
 * HireFragment hands over through update(Bundle), or by the keyword SearchActivity hands over.
 * A row opens the post.
 */
public class ZhaoGongFrament extends LazyFragment {

    /**
     * Looked up from contentView in onCreateViewLazy, and null before that.
     */
    StatefulLayout stateful;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * 一级、二级工种，0 表示不筛选
     */
    int skillPid;
    int skillId;
    /**
     * 搜索关键词 (SearchActivity), null 表示不搜索
     */
    String keyword;

    /**
     * The rows the adapter is built over; a click reads the post id from this list by position.
     */
    List<HireDetailBean> listDatas = new ArrayList<>();
    /**
     * Null until the page's view exists; a filter that arrives before that is only stored.
     */
    MyListAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_zhao_gong);
        stateful = contentView.findViewById(R.id.stateful);
        recyclerView = contentView.findViewById(R.id.rv_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        // initAdapter must run before the first request, because getListDatas writes its answer
        // into the adapter.
        initAdapter();
        // The first page is requested directly rather than through a refresh. It uses whatever
        // filters update stored before the view existed, such as the keyword of SearchActivity's
        // first search.
        getListDatas(adapter.getPage(), adapter.getPageSize());
    }

    /**
     * Keys skill_pid, skill_id and keyword; a missing key clears that filter. The list starts
     * again from page 1.
     */
    @Override
    public void update(Bundle bundle) {
        super.update(bundle);
        // getInt gives 0 for a missing key and getString gives null. So a bundle holding only
        // skill_pid 3 leaves skillPid 3, skillId 0 and keyword null.
        skillPid = bundle.getInt("skill_pid");
        skillId = bundle.getInt("skill_id");
        keyword = bundle.getString("keyword");
        if (adapter != null) {
            // The refresh resets the adapter to page 1 and replaces the rows, even with none.
            refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // convert receives a plain Object, so the cast relies on every row in listDatas being a
        // HireDetailBean.
        adapter = new MyListAdapter(R.layout.item_zhao_gong, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                HireDetailBean bean = (HireDetailBean) item;
                helper.setText(R.id.tv_title, bean.getSkill_parent_name() + "-" + bean.getSkill_child_name());
                // The int cast drops any fraction, so a parsed 180.9 shows "180元/天". A parsed 0.5
                // becomes 0 and shows 面议, the same as a zero or negative wage.
                int wage = (int) StringUtils.parseWage(bean.getWage_day());
                helper.setText(R.id.tv_price, wage <= 0 ? "面议" : wage + "元/天");
                helper.setText(R.id.tv_des, bean.getRemark());
                helper.setText(R.id.tv_num, bean.getWorker_num() + "人");
                helper.setText(R.id.tv_duation, bean.getDuration() + "天");
                helper.setText(R.id.tv_address, bean.getAddress());
                helper.setText(R.id.tv_time, bean.getTime_ago());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row's post id goes out as detailId. The navigation callback is built
                // from the hosting activity, which the cast requires to be an AppCompatActivity.
                ARouter.getInstance().build("/detail/zhaogong")
                        .withInt("detailId", listDatas.get(position).getId())
                        .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
            }
        });
        // Pull-to-refresh and load-more both go to getListDatas. The adapter supplies the page
        // number, so this fragment keeps no page counter of its own.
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
        // Every request carries the current filters; ids of 0 and a null keyword mean no filter.
        HireListApi api = new HireListApi()
                .setSkillPid(skillPid)
                .setSkillId(skillId)
                .setKeywords(keyword)
                .setPage(page)
                .setPageSize(size);
        // Without a stored area the server lists every area.
        LocationBean areaBean = DataShareManager.getInstance().getAreaBean();
        if (areaBean != null) {
            // The area code is sent as a number, so adCode must hold decimal digits only; parseInt
            // throws otherwise.
            api.setAreaCode(Integer.parseInt(areaBean.getAdCode()));
        }
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<List<HireDetailBean>>>(null) {
            @Override
            public void onSucceed(HttpData<List<HireDetailBean>> result) {
                // The answered rows and a success flag go back to the adapter, which ends the
                // refresh or load-more that asked for them.
                adapter.updateDataFinishRefresh(result.getData(), true);
            }

            @Override
            public void onFail(Exception e) {
                // On failure, no rows and a false flag are passed, so the pending refresh or
                // load-more still ends.
                adapter.updateDataFinishRefresh(null, false);
            }
        });
    }
}
