package vip.bless.ijob.base.bean;

import java.util.List;

/**
 * One entry of the address data (assets/address.json): a province (deep 1), city (deep 2) or
 * district (deep 3). id is the administrative code, lnt the longitude. children holds the next
 * level, empty for districts.
 */
public class CityBean {

    private int id;
    private String title;
    private String name;
    private double lat;
    private double lnt;
    private String province_name;
    private String city_name;
    private int deep;
    private List<CityBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLnt() {
        return lnt;
    }

    public void setLnt(double lnt) {
        this.lnt = lnt;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getDeep() {
        return deep;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
