// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// One page of places found for a query.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
