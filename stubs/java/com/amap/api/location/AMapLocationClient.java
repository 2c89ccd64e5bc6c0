// Stand-in for the AMap location SDK (com.amap.api.location), a device service that cannot run here: a
// plain stand-in that reports the fix the system property ijob.location gives
// ("lat,lng,adCode[,province,city,district,address]"), or error 13 when none is set.
// Like the SDK, a client can only be made after the privacy notice was shown and agreed to. Results are
// posted to the main looper; a client that does not locate once repeats every interval until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "ijob.location";

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            AMapLocation location = locate(mOption);
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用updatePrivacyShow和updatePrivacyAgree完成隐私合规设置");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocateTask);
        mStarted = true;
        mHandler.post(mLocateTask);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocateTask);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /** Reads the fix from the setting at the time of each result. */
    static AMapLocation locate(AMapLocationClientOption option) {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(LOCATION_PROPERTY, "").trim();
        if (setting.isEmpty()) {
            return failure(location, "no position source: " + LOCATION_PROPERTY + " is not set");
        }
        // The address, last, may itself hold commas.
        String[] parts = setting.split(",", 7);
        if (parts.length < 3) {
            return failure(location, LOCATION_PROPERTY + " needs lat,lng,adCode: " + setting);
        }
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return failure(location, LOCATION_PROPERTY + " has no valid coordinates: " + setting);
        }
        location.setTime(System.currentTimeMillis());
        location.setAdCode(parts[2].trim());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setProvince(part(parts, 3));
        location.setCity(part(parts, 4));
        location.setDistrict(part(parts, 5));
        if (option.isNeedAddress()) {
            String address = part(parts, 6);
            // Without an explicit address, it reads province + city + district, as AMap writes it.
            location.setAddress(!address.isEmpty() ? address : part(parts, 3) + part(parts, 4) + part(parts, 5));
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static AMapLocation failure(AMapLocation location, String detail) {
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        location.setErrorInfo("定位失败，请检查网络或GPS是否开启");
        location.setLocationDetail(detail);
        return location;
    }
}
