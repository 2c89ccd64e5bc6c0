// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// Regeocode: the address of the nearest place within the query's radius, delivered on the main looper
// (code 1000; a failure gives its AMapException code and an empty address).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;

public class GeocodeSearch {

    /** The query's point is in AMap coordinates. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address;
                int code;
                try {
                    address = new RegeocodeAddress(nearest(query));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    address = new RegeocodeAddress(null);
                    code = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(address), code);
                }
            }
        });
    }

    private static PlaceStore.Place nearest(RegeocodeQuery query) throws AMapException {
        LatLonPoint point = query.getPoint();
        if (point == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        PlaceStore.Place nearest = null;
        double best = query.getRadius();
        for (PlaceStore.Place place : PlaceStore.places()) {
            double distance = place.distanceTo(point.getLatitude(), point.getLongitude());
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }
}
