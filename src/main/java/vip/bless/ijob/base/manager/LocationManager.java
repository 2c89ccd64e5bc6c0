/*
 * Resolves the user's city: it asks for the fine location permission, takes one AMap fix when GPS
 * is on, and posts the fix's ad code, or none, to the city API. Each path through
 * startLocalService ends in getCityInfo: permission granted with GPS on, granted with GPS off, and
 * denied. getCityInfo stores the returned LocationBean here and in DataShareManager, then calls
 * the OnLocationListener. The AMap client lives in a static field that startLocation replaces on
 * each call and stopLocalService destroys and clears.
 */
package vip.bless.ijob.base.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.yanzhenjie.permission.AndPermission;

import vip.bless.ijob.base.BaseApplication;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.GetCityApi;
import vip.bless.ijob.utils.ActivityStackManager;
import vip.bless.ijob.utils.SystemUtils;

/**
 * AMap地图相关的管理类
 */
public class LocationManager {

    /**
     * Last bean returned by the city API; null until the first successful lookup and replaced by
     * each later one.
     */
    public LocationBean locationBean;

    /**
     * Null until startLocation runs and again after stopLocalService.
     */
    private static AMapLocationClient mLocationClient = null;

    private AMapLocationClientOption mLocationOption = null;

    public static LocationManager getInstance() {
        return LocationHolder.INSTANCE;
    }

    private static class LocationHolder {
        private static final LocationManager INSTANCE = new LocationManager();
    }

    public void startLocalService(final OnLocationListener onLocationListener) {
        //隐私政策合规
        AMapLocationClient.updatePrivacyShow(BaseApplication.sInstance, true, true);
        AMapLocationClient.updatePrivacyAgree(BaseApplication.sInstance, true);

        AndPermission.with(BaseApplication.sInstance)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    android.location.LocationManager manager = (android.location.LocationManager) BaseApplication.sInstance.getSystemService(Context.LOCATION_SERVICE);
                    // Only the GPS provider is checked; with GPS off the city lookup runs without
                    // a fix.
                    if (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                        //如果手机打开了GPS,开启手机定位
                        startLocation(onLocationListener);
                    } else {
                        getCityInfo(null, onLocationListener);
                    }
                })
                .onDenied(permissions -> {
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();
                    // The dialog needs a BaseActivity's support fragment manager, so a different
                    // or finishing top activity gets no dialog, but the lookup below still runs.
                    if (activity != null && activity instanceof BaseActivity && !activity.isFinishing()) {
                        BaseActivity baseActivity = (BaseActivity) activity;
                        NormalTipDialog dialog = new NormalTipDialog();
                        dialog.setTitleText("提示").setContentText("授权定位权限后可准确获取更多您所在城市的招工/找活信息？").setConfirmText("前往授权").setCancelText("取消");
                        dialog.setDialgCallback(new DialogUICallback() {
                            @Override
                            public void onClickConfirm(Object reason) {
                                // Opens system settings so the user can grant the permission
                                // there; nothing waits for the outcome.
                                SystemUtils.jumpSetting(baseActivity);
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        dialog.showNow(baseActivity.getSupportFragmentManager(), "34");
                    }
                    // A denial still yields a city: the request goes out without an ad code.
                    getCityInfo(null, onLocationListener);
                })
                .start();
    }

    /**
     * Clearing both fields lets the next startLocation build a fresh client and option.
     */
    public void stopLocalService() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private void startLocation(final OnLocationListener onLocationListener) {
        //初始化client
        try {
            mLocationClient = new AMapLocationClient(BaseApplication.sInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> {
            if (null != aMapLocation) {
                // Success and failure both pass the fix on, so a failed fix still reports its
                // error code to the listener; only a null result sends no location.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    getCityInfo(aMapLocation, onLocationListener);
                } else {
                    //定位失败
                    getCityInfo(aMapLocation, onLocationListener);
                    Log.i("location<<<failed", "定位失败" + "\n"
                            + "错误码：" + aMapLocation.getErrorCode() + "\n"
                            + "错误信息:" + aMapLocation.getErrorInfo() + "\n"
                            + "错误描述:" + aMapLocation.getLocationDetail());
                }

            } else {
                getCityInfo(null, onLocationListener);
            }
        });
        // The single-shot option from getDefaultOption means the listener fires once per start.
        mLocationClient.startLocation();//启动定位
    }

    /**
     * Posts GetCityApi with the fix's ad code whenever a fix object exists, even a failed one, and
     * without it otherwise.
     */
    private void getCityInfo(AMapLocation aMapLocation, OnLocationListener locationListener) {
        GetCityApi cityApi = new GetCityApi();
        if (aMapLocation != null) {
            cityApi.setAdCode(aMapLocation.getAdCode());
        }
        EasyHttp.post(new ApplicationLifecycle())
                .api(cityApi)
                .request(new HttpCallback<HttpData<LocationBean>>(null) {

                    @Override
                    public void onSucceed(HttpData<LocationBean> result) {
                        super.onSucceed(result);
                        // The bean is stored in this singleton and in DataShareManager before the
                        // listener runs, so the listener can read either.
                        locationBean = result.getData();
                        if (aMapLocation != null) {
                            locationBean.setAddress(aMapLocation.getAddress());
                        } else {
                            // Without a fix the address joins province, city and area with no
                            // separator, so parts P, C and A give PCA.
                            locationBean.setAddress(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea());
                        }
                        DataShareManager.getInstance().setAreaBean(locationBean);
                        // isSuccess is always true on this path; locationCode is the fix's error
                        // code, or 0 when there was no fix object.
                        locationListener.getData(locationBean, true, aMapLocation != null ? aMapLocation.getErrorCode() : 0);
                    }
                });
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // One-shot, high-accuracy request with reverse geocoding on, since getCityInfo reads the
        // fix's address and ad code.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        // This setter is static, so the HTTP protocol applies to every location client in the
        // process, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setLocationCacheEnable(true);//设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * Receives the resolved city bean, a success flag and the AMap error code of the fix.
     */
    public interface OnLocationListener {
        /**
         * 地图地址信息的监听逻辑
         *
         * @param locationBean  响应数据
         * @param isSuccess     是否获取成功
         * @param locationCode  定位错误码
         */
        void getData(LocationBean locationBean, boolean isSuccess, int locationCode);
    }
}
