/*
 * Shows the user's collected items of one type in a refreshable RecyclerView, with type 1 for 找工
 * and type 2 for 找活 passed in through newInstance. onCreateViewLazy reads the type, inflates and
 * binds the views, builds the adapter, and then loads the list. Refresh and load-more both
 * re-request the list through getListDatas, which feeds the result to MyListAdapter. A row click
 * opens the matching detail page through ARouter. The cancel button sends AddCollectApi for that
 * item and removes it from the adapter once the request succeeds.
 */
package vip.bless.ijob.moudle.person;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyListAdapter;
import vip.bless.ijob.base.fragment.LazyFragment;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.AddCollectApi;
import vip.bless.ijob.moudle.person.api.CollectListApi;
import vip.bless.ijob.moudle.person.bean.CollectBean;
import vip.bless.ijob.utils.StringUtils;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

public class CollectionFragment extends LazyFragment {

  @BindView(R.id.stateful)
  StatefulLayout stateful;
  @BindView(R.id.rv_list)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  //type = 1 是找工
  //type = 2 是找活
  int type;

  /**
   * The click handlers read items from this list by adapter position, which assumes its contents
   * match what the adapter is displaying.
   */
  List<CollectBean> listDatas = new ArrayList<>();
  MyListAdapter adapter;

  /**
   * type travels in the fragment arguments, so a fragment recreated by the system keeps it.
   */
  public static CollectionFragment newInstance(int type) {
    CollectionFragment fragment = new CollectionFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    // Only newInstance sets arguments, so an instance built any other way gets null from
    // getArguments() and this line throws.
    type = getArguments().getInt("type");
    setContentView(R.layout.fragment_collection_list);
    // Binding must follow setContentView because it searches contentView, and initAdapter must
    // follow binding because it uses recyclerView, refreshLayout and stateful.
    unbinder = ButterKnife.bind(this, contentView);
    initAdapter();
    initData();
  }

  private void initData() {
    getListDatas();
  }

  private void initAdapter() {

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(manager);

    // Type 1 uses the 找工 row layout; any other value, including 0 from a missing key, uses the 找活
    // layout.
    int layoutId = R.layout.item_collect_zhaogong;
    if (type == 1) {
      layoutId = R.layout.item_collect_zhaogong;
    } else {
      layoutId = R.layout.item_collect_zhaohuo;
    }
    adapter = new MyListAdapter(layoutId, listDatas) {
      @Override
      protected void convert(BaseViewHolder helper, Object item) {
        CollectBean collectBean = (CollectBean) item;
        // The branch follows each item's own type, not the fragment's type, and an item whose type
        // is neither 1 nor 2 keeps the layout's default text.
        switch (collectBean.getType()) {
          case 1:
            //show 找工
            helper.setText(R.id.tv_title, collectBean.getSkill_name_parent() + "-" + collectBean.getSkill_name_child());
            helper.setText(R.id.tv_des, collectBean.getRemark());
            helper.setText(R.id.tv_num, collectBean.getWorker_num() + "人");
            helper.setText(R.id.tv_duation, collectBean.getDuration() + "天");
            helper.setText(R.id.tv_address, collectBean.getCity());
            helper.setText(R.id.tv_detail_address, collectBean.getAddress());
            String waged = "面议";
            // A value of 0 or less, or an empty or non-numeric wage_day, shows 面议; "150" shows
            // "150/天".
            if (StringUtils.parseWage(collectBean.getWage_day()) > 0) {
              waged = collectBean.getWage_day() + "/天";
            }
            helper.setText(R.id.tv_price, waged);
            break;
          case 2:
            //show 找活
            helper.setText(R.id.tv_title, collectBean.getSkill_child_name() + "-" + collectBean.getCity());
            helper.setText(R.id.tv_looking_state, collectBean.getStatus_name());
            helper.setText(R.id.tv_des, collectBean.getRemark());
            helper.setText(R.id.tv_type, collectBean.getSkill_parent_name() + "-" + collectBean.getSkill_child_name());
            helper.setText(R.id.tv_duation, collectBean.getExperience() + "年");
            helper.setText(R.id.tv_address, collectBean.getProvince() + collectBean.getCity());
            helper.setText(R.id.tv_nick_name, collectBean.getRealname());
            helper.setText(R.id.tv_tel, collectBean.getUser_mobile());
            break;
        }
      }
    };
    recyclerView.setAdapter(adapter);
    // The child click listener fires only for view ids registered here, so without this call
    // bt_cancel taps would do nothing.
    adapter.addChildClickViewIds(R.id.bt_cancel);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.bt_cancel:
            //取消收藏
            cancelCollect(position);
            break;
        }
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The route depends on the item's type, and detailId carries the item id. The activity
        // must be an AppCompatActivity, or the cast for LoginNavigationCallbackImpl throws.
        CollectBean collectBean = listDatas.get(position);
        switch (collectBean.getType()) {
          case 1:
            ARouter.getInstance().build("/detail/zhaogong")
                    .withInt("detailId", collectBean.getId())
                    .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
            break;
          case 2:
            ARouter.getInstance().build("/detail/zhaohuo")
                    .withInt("detailId", collectBean.getId())
                    .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
            break;
        }
      }
    });
    // Both callbacks call getListDatas, which sends only the type, so the page and pageSize passed
    // in here never reach the request.
    adapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
      @Override
      public void onRefresh(int page, int pageSize) {
        getListDatas();
      }

      @Override
      public void onLoading(int page, int pageSize) {
        getListDatas();
      }
    });
  }

  /**
   * The callback gets a null listener, unlike cancelCollect, which passes the host activity. A
   * successful response passes the list and true to the adapter, and a failure passes null and
   * false so the refresh still finishes.
   */
  private void getListDatas() {
    EasyHttp.post(this).api(new CollectListApi().setType(type)).request(new HttpCallback<HttpData<List<CollectBean>>>(null) {
      @Override
      public void onSucceed(HttpData<List<CollectBean>> result) {
        super.onSucceed(result);
        adapter.updateDataFinishRefresh(result.getData(), true);
      }

      @Override
      public void onFail(Exception e) {
        // super.onFail is not called here, so only the adapter reacts to the error.
        adapter.updateDataFinishRefresh(null, false);
      }
    });
  }

  private void cancelCollect(int position) {
    // The bean is captured before the request so that success removes this object rather than
    // whatever sits at this position when the response arrives.
    CollectBean collectBean = listDatas.get(position);
    // The host activity must implement OnHttpListener, or this cast throws before the request is
    // sent.
    EasyHttp.get(this).api(new AddCollectApi().setType(collectBean.getType()).setInfoId(collectBean.getId())).request(new HttpCallback<HttpData>((OnHttpListener) getActivity()) {
      @Override
      public void onSucceed(HttpData result) {
        adapter.removeItem(collectBean);
      }
    });
  }

}
