// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file (PlaceStore).
// A keyword search: every word of the keyword must appear in a place's name, address or area names.
// Places of the query's city (name, city code or ad code) come first, then the others, as AMap does
// without a city limit. Results are paged (pages from 1) and delivered on the main looper with code 1000;
// a failed search delivers an empty result with its AMapException code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean requireSubPois;
        private boolean distanceSort = true;
        private String extensions = "base";

        /**
         * @param query    the keyword
         * @param ctgr     POI type; the places data has no types, so it only makes an empty keyword valid
         * @param city     city name, city code or ad code; empty for the whole country
         */
        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query.trim();
            this.category = ctgr == null ? "" : ctgr.trim();
            this.city = city == null ? "" : city.trim();
        }

        /** Sub-places (gates, halls) are not in the places data; asking for them changes nothing. */
        public void requireSubPois(boolean requireSubPois) {
            this.requireSubPois = requireSubPois;
        }

        /** Distance order applies to around searches (with a bound); keyword searches keep data order. */
        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        /** "base" or "all"; the places data has only the base fields. */
        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result;
                int code;
                try {
                    result = new PoiResult(search());
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    result = new PoiResult(new ArrayList<PoiItem>());
                    code = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() throws AMapException {
        if (query.queryString.isEmpty() && query.category.isEmpty()) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        String[] words = query.queryString.isEmpty() ? new String[0] : query.queryString.split("\\s+");
        List<PlaceStore.Place> inCity = new ArrayList<>();
        List<PlaceStore.Place> elsewhere = new ArrayList<>();
        for (PlaceStore.Place place : PlaceStore.places()) {
            if (matches(place, words)) {
                (inCity(place, query.city) ? inCity : elsewhere).add(place);
            }
        }
        inCity.addAll(elsewhere);
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < inCity.size() && i < from + size; i++) {
            page.add(inCity.get(i).toPoiItem());
        }
        return page;
    }

    private static boolean matches(PlaceStore.Place place, String[] words) {
        String text = place.name + place.address + place.province + place.city + place.district + place.township;
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inCity(PlaceStore.Place place, String city) {
        if (city.isEmpty()) {
            return true;
        }
        String cityName = place.city.endsWith("市") ? place.city.substring(0, place.city.length() - 1) : place.city;
        String cityAdCode = place.adCode.length() == 6 ? place.adCode.substring(0, 4) + "00" : place.adCode;
        return city.equals(place.city) || city.equals(cityName) || city.equals(place.cityCode)
                || city.equals(place.adCode) || city.equals(cityAdCode) || city.equals(place.district);
    }
}
