// Stand-in for the AMap location SDK (com.amap.api.location), a device service that cannot run here: a
// plain stand-in that reports the fix the system property ijob.location gives
// ("lat,lng,adCode[,province,city,district,address]"), or error 13 when none is set.
// One result: a position with its area and address (error code 0), or a failure (non-zero code).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No fix: neither GPS nor network gave a position. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    /** A fix from the satellites; 0 when there is no fix. */
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String locationDetail = "";
    private String adCode = "";
    private String address = "";
    private int locationType;
    // The setting may name the province, city and district; it has no city code, country or road,
    // which stay empty as AMap leaves the parts it does not know.
    private String province = "";
    private String city = "";
    private String district = "";
    private String cityCode = "";
    private String country = "";
    private String road = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }





    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // Read by the AMap map (map2d) when its my-location layer locates through this SDK.

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getRoad() {
        return road;
    }
}
