// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// The address found at a point: the nearest known place within the query's radius, or empty parts when
// no place is that near (as AMap answers for a point it has no address for).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceStore;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String cityCode;
    private final String adCode;

    RegeocodeAddress(PlaceStore.Place place) {
        if (place == null) {
            formatAddress = province = city = district = township = cityCode = adCode = "";
            return;
        }
        province = place.province;
        city = place.city;
        district = place.district;
        township = place.township;
        cityCode = place.cityCode;
        adCode = place.adCode;
        // Province, city (left out where it repeats the province), district, township, then the place.
        formatAddress = province + (city.equals(province) ? "" : city) + district + township + place.name;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
