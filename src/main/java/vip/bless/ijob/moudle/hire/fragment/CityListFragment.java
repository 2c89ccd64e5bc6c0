/*
 * Lists every city or every district so the user can pick a location. newInstance fixes areaType.
 * onCreateViewLazy then inflates and binds the layout and builds the adapter before filling
 * listDatas, the list the adapter shares. A tap turns the chosen CityBean into a LocationBean and
 * stores it in DataShareManager. It then posts an EventMessage carrying the CityBean and finishes
 * the host activity.
 */
package vip.bless.ijob.moudle.hire.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.fragment.LazyFragment;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.utils.AddressJsonUtils;
import vip.bless.ijob.utils.EventBusUtils;

public class CityListFragment extends LazyFragment {

    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this very list, so initData only has to add to it and notify.
     */
    List<CityBean> listDatas = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Only 1 and 2 are handled; any other value leaves the list empty and rows without district
     * detail.
     */
    int areaType;

    public static int AREA_TYPE_CITY = 1;
    public static int AREA_TYPE_DISTICT = 2;

    /**
     * Assigns areaType straight on the new instance; pass AREA_TYPE_CITY or AREA_TYPE_DISTICT.
     */
    public static CityListFragment newInstance(int areaType) {
        CityListFragment fragment = new CityListFragment();
        fragment.areaType = areaType;
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_city_list);
        // Binding must come before initAdapter, which uses recyclerView, and initAdapter must come
        // before initData, which notifies the adapter.
        unbinder = ButterKnife.bind(this, contentView);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(divider);



        recyclerView.setAdapter(adapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_list, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // Only district rows fill tv_detail; for example, province A and city B give
                // "A-B", while city rows leave it as the layout sets it.
                if (areaType == AREA_TYPE_DISTICT) {
                    helper.setText(R.id.tv_detail, item.getProvince_name()+"-"+item.getCity_name());
                }

            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listDatas directly, which works because the adapter displays
                // that same list.
                CityBean bean = listDatas.get(position);
                LocationBean locationBean = new LocationBean();
                locationBean.setLat(bean.getLat());
                locationBean.setLng(bean.getLnt());
                // The CityBean id becomes the area code as text; for example, 42 becomes "42".
                locationBean.setAdCode(String.valueOf(bean.getId()));
                locationBean.setProvince(bean.getProvince_name());
                // For a district, the row name is the area and city_name is the city; for a city,
                // the row name is the city and no area is set.
                if (areaType == AREA_TYPE_DISTICT) {
                    locationBean.setCity(bean.getCity_name());
                    locationBean.setArea(bean.getName());
                } else {
                    locationBean.setCity(bean.getName());
                }
                // The shared selection is stored before the event is posted and before the
                // activity closes.
                DataShareManager.getInstance().setAreaBean(locationBean);
                EventBusUtils.post(new EventMessage(100001, bean));
                getActivity().finish();
            }
        });
    }


    private void initData() {
        if (areaType == AREA_TYPE_CITY) {
            AddressJsonUtils jsonUtils = new AddressJsonUtils();
            List<CityBean> cityBeans = jsonUtils.getAllCitys(getActivity());
            listDatas.addAll(cityBeans);
        } else if (areaType == AREA_TYPE_DISTICT) {
            AddressJsonUtils jsonUtils = new AddressJsonUtils();
            List<CityBean> cityBeans = jsonUtils.getAllAreas(getActivity());
            listDatas.addAll(cityBeans);
        }
        adapter.notifyDataSetChanged();
    }
}
