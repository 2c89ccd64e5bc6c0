// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// One place found: its name (title), street address (snippet), point and area.
package com.amap.api.services.core;

public class PoiItem {

    private final PlaceStore.Place place;
    private final LatLonPoint latLonPoint;

    PoiItem(PlaceStore.Place place) {
        this.place = place;
        this.latLonPoint = new LatLonPoint(place.lat, place.lng);
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    /** Direction from the centre of an around search; keyword searches (the only kind here) have none. */
    public String getDirection() {
        return "";
    }

    public String getProvinceCode() {
        return place.provinceCode;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getAdCode() {
        return place.adCode;
    }
}
