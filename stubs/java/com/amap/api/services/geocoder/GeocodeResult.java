// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// The answer to a forward geocode (address to point). The stand-in makes no forward geocodes (the app asks
// none), so this type only fills OnGeocodeSearchListener's signature.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
