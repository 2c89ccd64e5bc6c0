/*
 * Bottom sheet for picking a place on an AMap map. The first location fix is reverse-geocoded, and
 * its city name drives a POI keyword search; the search button reruns that search with the typed
 * keyword. Search hits fill listDatas, which the adapter renders. Tapping a row asks the server
 * (GetCityApi) for city data by the row's ad code and hands the result to the dialog callback.
 * locBean, the latest reverse-geocoded position, is shared by the current-location button and by
 * every search as its city filter, and the MapView needs its lifecycle calls forwarded, starting
 * with onCreate in initView.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.GetCityApi;
import vip.bless.ijob.utils.DensityUtils;

public class BottomSheetMapDialog extends BaseFragmentDialog implements PoiSearch.OnPoiSearchListener, AMap.OnMyLocationChangeListener{
    @BindView(R.id.mv_map)
    MapView mMapView;
    @BindView(R.id.et_input)
    EditText searchEt;
    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;

    /**
     * Map controller taken from mMapView in initView; null until then.
     */
    AMap aMap;
    /**
     * Backing list of the adapter, mutated in place, so the adapter must be notified after any
     * change meant to show.
     */
    List<LocationBean> listDatas = new ArrayList<>();
    BaseQuickAdapter listAdapter;
    MyLocationStyle myLocationStyle;
    /**
     * Spinner shown while the city lookup for a tapped row is in flight; one instance per dialog.
     */
    LoadingDialog dialog = new LoadingDialog().large().withMsg(false);
    /**
     * Device position from the last successful reverse geocode; null until one has succeeded.
     */
    LocationBean locBean;

    @Override
    protected int initLayout() {
        return R.layout.dialog_bottom_sheet_map;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        // Full display width and 80% of display height, truncated by the int cast: 2000 px gives
        // 1600, 1999 px gives 1599.
        setmWidth(DensityUtils.getDisplayWidth(getContext()));
        setmHeight((int) (DensityUtils.getDisplayHeight(getContext())*0.8));
        // onCreate must reach the MapView before getMap and the map calls below.
        mMapView.onCreate(savedInstanceState);
        // 初始化地图并获取地图控制器
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the fixes that arrive in onMyLocationChange through the
        // listener set next.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(decoration);
        // Each row shows title and address; the pin of the row at position 0 is tinted colorText1
        // and every other row colorText2.
        listAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.item_map_address,listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LocationBean item) {
                helper.setText(R.id.tv_address,item.getTitle());
                helper.setText(R.id.tv_detail,item.getAddress());
                ImageView imageView = helper.getView(R.id.iv_ad);
                imageView.setColorFilter(ContextCompat.getColor(getActivity(), helper.getAdapterPosition() == 0 ? R.color.colorText1 : R.color.colorText2));
            }
        };
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listDatas directly, so the list and the adapter must stay in
                // step.
                LocationBean item = listDatas.get(position);
                // The isShowing check keeps a second tap from showing the spinner again while a
                // lookup runs.
                if(!dialog.isShowing()){
                    dialog.showInActivity(getActivity());
                }
                EasyHttp.post(getActivity())
                        .api(new GetCityApi().setAdCode(item.getAdCode()))
                        .request(new HttpCallback<HttpData<LocationBean>>(null) {
                            @Override
                            public void onSucceed(HttpData<LocationBean> data) {
                                super.onSucceed(data);
                                if(dialog != null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                LocationBean locationBean = data.getData();
                                // The clicked row's address is copied onto the server's bean, so
                                // the callback gets server city fields plus the POI's address.
                                locationBean.setAddress(item.getAddress());
                                if(getDialgCallback() != null){
                                    getDialgCallback().onClickConfirm(locationBean);
                                }
                                // The sheet closes after a successful lookup whether or not a
                                // callback is set.
                                dismiss();
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                // Failure only hides the spinner; the sheet stays open so another
                                // row can be tapped.
                                if(dialog != null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData(Context context) {

    }

    @OnClick({R.id.bt_cur_locat,R.id.bt_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_cur_locat:
                // locBean is still null until a reverse geocode has succeeded, and then null is
                // what onClickConfirm receives.
                if(getDialgCallback() != null){
                    getDialgCallback().onClickConfirm(locBean);
                }
                dismiss();
                break;
            case R.id.bt_search:
                addressQuery(searchEt.getText().toString());
                break;
        }
    }

    /**
     * Starts an asynchronous POI search for keyword, limited to locBean's city code when one is
     * known; one page of up to 80 results arrives in onPoiSearched.
     */
    private void addressQuery(String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", locBean != null ? locBean.getCityCode() : "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.requireSubPois(true);
        query.setDistanceSort(true);
        query.setExtensions("all");
        query.setPageSize(80);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //设置回调接口
        poiSearch.setOnPoiSearchListener(this);
        //开始异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * The list is replaced only when the result code is 1000, AMap's success code. Any other code
     * (a failed search may bring no result) leaves the previous list on screen.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        Log.i("检索完成",i+"");
        if(i==AMapException.CODE_AMAP_SUCCESS ){
            listDatas.clear();
            // Each PoiItem becomes one row; the ad code kept here is what a row tap later sends to
            // GetCityApi.
            for(PoiItem item : poiResult.getPois()){
                LocationBean bean = new LocationBean();
                bean.setTitle(item.getTitle());
                bean.setAddress(item.getSnippet());
                bean.setLat(item.getLatLonPoint().getLatitude());
                bean.setLng(item.getLatLonPoint().getLongitude());
                bean.setProvince(item.getProvinceName());
                bean.setCity(item.getCityName());
                // Area is taken from the item's direction field, and province code is filled here
                // but not in beans built from a reverse geocode.
                bean.setArea(item.getDirection());
                bean.setProvinceCode(item.getProvinceCode());
                bean.setCityCode(item.getCityCode());
                bean.setAdCode(item.getAdCode());
                listDatas.add(bean);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Only logs the area name of a single-POI result.
        Log.i("检索名称",poiItem.getAdName());
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 逆地理编码当前位置，再按所在城市检索周边地点
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only AMap's success code 1000 brings an address; a failure leaves everything as it was.
                if (i != AMapException.CODE_AMAP_SUCCESS) return;
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                LocationBean bean = new LocationBean();
                bean.setTitle(regeocodeAddress.getTownship());
                bean.setAddress(regeocodeAddress.getFormatAddress());
                // Coordinates come from the device fix, not the geocoder; the title is the
                // township name.
                bean.setLat(location.getLatitude());
                bean.setLng(location.getLongitude());
                bean.setProvince(regeocodeAddress.getProvince());
                bean.setCity(regeocodeAddress.getCity());
                bean.setArea(regeocodeAddress.getDistrict());
                bean.setCityCode(regeocodeAddress.getCityCode());
                bean.setAdCode(regeocodeAddress.getAdCode());

                locBean = bean;
                // Appended without notifying the adapter; a successful follow-up search clears the
                // list, so this entry survives only if that search does not succeed.
                listDatas.add(bean);
                // The city name serves as the keyword, and the city code just stored in locBean as
                // the search area.
                addressQuery(locBean.getCity());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Reverse geocode within a radius of 10000 around the fix, with the point read in AMap's
        // own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query) ;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //在执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if(mMapView != null){
            mMapView.onDestroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //在执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if(mMapView != null){
            // Forwarding resume and pause keeps map drawing in step with the dialog's visibility.
            mMapView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        //在执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if(mMapView != null){
            mMapView.onPause();
        }
    }
}
