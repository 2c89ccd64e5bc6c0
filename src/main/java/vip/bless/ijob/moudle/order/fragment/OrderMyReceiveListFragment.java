/*
 * Shows one paged list of the user's orders, chosen by orderType from the fragment's arguments,
 * and is built lazily: onCreateViewLazy binds the views, sets up MyListAdapter and requests the
 * first page. Every page request goes to the path ORDER_APIS[orderType]; the JSON rows come back
 * mixed and are turned into HireDetailBean or LookingDetailBean by their type field before the
 * adapter takes them. listDatas is the list the adapter draws from and the click listeners read by
 * position. Ending a hiring post goes from a confirm dialog to EndHireApi to a pulled refresh.
 */
package vip.bless.ijob.moudle.order.fragment;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyListAdapter;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.fragment.LazyFragment;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.http.ApiServices;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.HireDetailBean;
import vip.bless.ijob.moudle.hire.bean.LookingDetailBean;
import vip.bless.ijob.moudle.order.api.EndHireApi;
import vip.bless.ijob.moudle.order.api.OrderListApi;
import vip.bless.ijob.utils.ToastUtils;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

/**
 * One of the four order lists, by orderType: 0 我的招工, 1 我查看的, 2 我的找活, 3 我的接单. Rows are
 * hiring posts (type 1) or workers' posts (type 2) and open their detail page; an open hiring post
 * under 我的招工 can be ended.
 */
public class OrderMyReceiveListFragment extends LazyFragment {

  @BindView(R.id.stateful)
  StatefulLayout stateful;
  @BindView(R.id.rv_order_list)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  /**
   * Indexed by orderType.
   */
  static final String[] ORDER_APIS = {ApiServices.url_my_hire, ApiServices.url_my_check, ApiServices.url_my_looking, ApiServices.url_my_receive};

  /**
   * Indexes ORDER_APIS and decides whether the end button can show; set once from the arguments.
   */
  int orderType;

  /**
   * HireDetailBean and LookingDetailBean rows, in server order.
   */
  List<Object> listDatas = new ArrayList<>();
  MyListAdapter adapter;

  /**
   * The way orderType gets into the arguments; a bundle without the key would read orderType as 0.
   */
  public static OrderMyReceiveListFragment newInstance(int orderType) {
    OrderMyReceiveListFragment fragment = new OrderMyReceiveListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("orderType", orderType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    orderType = getArguments().getInt("orderType");
    setContentView(R.layout.fragment_order_list);
    // The @BindView fields must be filled here, before initAdapter touches recyclerView,
    // refreshLayout and stateful.
    unbinder = ButterKnife.bind(this, contentView);
    initAdapter();
    // The first load uses the adapter's own page and size, the same pair it later hands to
    // onRefresh and onLoading.
    getListDatas(adapter.getPage(), adapter.getPageSize());
  }

  private void initAdapter() {
    // Rows are split by the recycle_divider_1 drawable in place of the default divider.
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(manager);

    adapter = new MyListAdapter(R.layout.item_order_list, listDatas) {
      @Override
      protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof HireDetailBean) {
          HireDetailBean bean = (HireDetailBean) item;
          helper.setText(R.id.tv_title, bean.getSkill_parent_name() + "-" + bean.getSkill_child_name());
          helper.setText(R.id.tv_state, bean.getStatus_name());
          helper.setText(R.id.tv_des, bean.getRemark());
          helper.setText(R.id.tv_address, bean.getAddress());
          helper.setText(R.id.tv_time, bean.getTime_ago());
          // Only my own posts that are still open can be ended.
          helper.setGone(R.id.bt_end, orderType != 0 || !isHireOpen(bean.getStatus()));
        } else {
          LookingDetailBean bean = (LookingDetailBean) item;
          helper.setText(R.id.tv_title, bean.getSkill_parent_name() + "-" + bean.getSkill_child_name());
          helper.setText(R.id.tv_state, bean.getStatus_name());
          helper.setText(R.id.tv_des, bean.getRemark());
          // The place is province, city and area run together with no separator.
          helper.setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getArea());
          helper.setText(R.id.tv_time, bean.getTime_ago());
          // Workers' posts never show the end button, in any of the four lists.
          helper.setGone(R.id.bt_end, true);
        }
      }
    };
    recyclerView.setAdapter(adapter);
    // BaseQuickAdapter only delivers child clicks for ids registered here, so without this bt_end
    // would do nothing.
    adapter.addChildClickViewIds(R.id.bt_end);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.bt_end:
            //结束招工
            showEndHireDialog((HireDetailBean) listDatas.get(position));
            break;
        }
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row's class picks the detail route; both routes get the post id as detailId.
        Object item = listDatas.get(position);
        if (item instanceof HireDetailBean) {
          ARouter.getInstance().build("/detail/zhaogong")
                  .withInt("detailId", ((HireDetailBean) item).getId())
                  .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        } else {
          ARouter.getInstance().build("/detail/zhaohuo")
                  .withInt("detailId", ((LookingDetailBean) item).getId())
                  .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        }
      }
    });
    // Pull to refresh and load more both end in getListDatas with the page the adapter supplies,
    // so one request serves both.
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

  /**
   * 招工状态：3 已招满，4、5 已结束或已过期，其余为招工中
   */
  private boolean isHireOpen(int status) {
    // Example: status 3 gives false, so the row hides its end button; status 1 gives true and the
    // button shows under 我的招工.
    return status != 3 && status != 4 && status != 5;
  }

  /**
   * Rows of one list may mix both kinds (我查看的), so each row is read by its own type field.
   */
  private void getListDatas(int page, int size) {
    EasyHttp.post(this)
            .api(new OrderListApi().setApi(ORDER_APIS[orderType]).setPage(page).setPageSize(size))
            .request(new HttpCallback<HttpData<List<JsonObject>>>(null) {
              @Override
              public void onSucceed(HttpData<List<JsonObject>> result) {
                // rows stays null when the response has no data, and that null is still handed on
                // as a successful load.
                List<Object> rows = null;
                if (result.getData() != null) {
                  Gson gson = new Gson();
                  rows = new ArrayList<>();
                  for (JsonObject row : result.getData()) {
                    // A type of 1 gives a HireDetailBean; every other value, 2 included, gives a
                    // LookingDetailBean. Each row must carry a type field.
                    if (row.get("type").getAsInt() == 1) {
                      rows.add(gson.fromJson(row, HireDetailBean.class));
                    } else {
                      rows.add(gson.fromJson(row, LookingDetailBean.class));
                    }
                  }
                }
                // The true flag marks a successful load; onFail passes false with no rows.
                adapter.updateDataFinishRefresh(rows, true);
              }

              @Override
              public void onFail(Exception e) {
                // The callback was built with a null listener, so only the adapter learns of the
                // failure.
                adapter.updateDataFinishRefresh(null, false);
              }
            });
  }

  private void showEndHireDialog(HireDetailBean bean) {
    NormalTipDialog dialog = new NormalTipDialog()
            .setTitleText("提示")
            .setContentText("确定结束该招工吗？")
            .setConfirmText("确定结束")
            .setCancelText("取消");
    dialog.setDialgCallback(new DialogUICallback() {
      @Override
      public void onClickConfirm(Object data) {
        // Only the confirm button ends the post; cancel does nothing here.
        endHire(bean);
      }

      @Override
      public void onClickCancel() {

      }
    });
    dialog.show(getChildFragmentManager());
  }

  private void endHire(HireDetailBean bean) {
    // Failures are shown by the host activity. The cast throws if it is not an OnHttpListener.
    EasyHttp.post(this).api(new EndHireApi().setId(bean.getId())).request(new HttpCallback<HttpData>((OnHttpListener) getActivity()) {
      @Override
      public void onSucceed(HttpData result) {
        // Runs only on success; a failed request leaves the list as it was.
        ToastUtils.show("已结束招工");
        // Reloads from page 1, so the post shows the state the server now gives it.
        refreshLayout.autoRefresh();
      }
    });
  }
}
