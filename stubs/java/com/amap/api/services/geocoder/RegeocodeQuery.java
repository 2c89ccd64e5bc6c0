// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// Asks for the address at a point, looked for within a radius in metres.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    /**
     * @param latLonType GeocodeSearch.AMAP: the point is in AMap coordinates, as the places data is (the
     *                   only kind the stand-in knows)
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
