/*
 * Holds a place as plain mutable fields, each with a getter and setter, and a toString that lists
 * every field. Nothing is validated, derived or defaulted beyond Java's nulls and zeros.
 */
package vip.bless.ijob.base.bean;

import java.io.Serializable;

/**
 * A place: the server's city info (/index/getCityInfo), an AMap POI, or a city picked from the
 * list. Serializable because it travels inside PublishParams. The codes are administrative codes
 * as strings, e.g. "440000", "440300", "440305".
 */
public class LocationBean implements Serializable {

    /**
     * Both title and address are free text, set independently of the name and code fields.
     */
    private String title;
    private String address;
    /**
     * A latitude and longitude pair. Unset values stay 0.0, so a zero coordinate cannot be told
     * from a missing one.
     */
    private double lat;
    private double lng;
    private String province;
    private String city;
    private String area;
    /**
     * Province, city and district codes are kept separately from their display names, and the
     * class never checks them against each other.
     */
    private String provinceCode;
    private String cityCode;
    private String adCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        // Unset String fields print as null, so a partly filled bean is easy to spot in logs.
        return "LocationBean{" +
                "title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", adCode='" + adCode + '\'' +
                '}';
    }
}
