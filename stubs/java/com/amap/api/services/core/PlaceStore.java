// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need AMap's servers: POI search
// and regeocode answer from a small places data file, read here.
// The file is the one the system property ijob.places names, else the classpath resource
// /com/amap/api/services/places.tsv. Tab-separated columns: name, address, lat, lng, province, city,
// district, township, provinceCode, cityCode, adCode; lines starting with # are comments.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceStore {

    public static final String PLACES_PROPERTY = "ijob.places";
    private static final String RESOURCE = "/com/amap/api/services/places.tsv";

    private static String loadedFrom;
    private static List<Place> places;

    private PlaceStore() {
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String district;
        public final String township;
        public final String provinceCode;
        public final String cityCode;
        public final String adCode;

        Place(String[] c) {
            name = c[0];
            address = c[1];
            lat = Double.parseDouble(c[2]);
            lng = Double.parseDouble(c[3]);
            province = c[4];
            city = c[5];
            district = c[6];
            township = c[7];
            provinceCode = c[8];
            cityCode = c[9];
            adCode = c[10];
        }

        public PoiItem toPoiItem() {
            return new PoiItem(this);
        }

        /** Distance in metres from the given point (haversine). */
        public double distanceTo(double latitude, double longitude) {
            double dLat = Math.toRadians(latitude - lat);
            double dLng = Math.toRadians(longitude - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }
    }

    /** All places in file order; read again when ijob.places names another file. */
    public static synchronized List<Place> places() throws AMapException {
        String path = System.getProperty(PLACES_PROPERTY, "").trim();
        String source = path.isEmpty() ? RESOURCE : path;
        if (places != null && source.equals(loadedFrom)) {
            return places;
        }
        List<Place> read = new ArrayList<>();
        try (InputStream in = path.isEmpty() ? PlaceStore.class.getResourceAsStream(RESOURCE) : new FileInputStream(path)) {
            if (in == null) {
                throw new AMapException("places data not found: " + source, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] columns = line.split("\t", -1);
                if (columns.length < 11) {
                    throw new AMapException("bad places line in " + source + ": " + line, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
                }
                read.add(new Place(columns));
            }
        } catch (IOException | NumberFormatException e) {
            throw new AMapException("places data unreadable: " + source + " (" + e.getMessage() + ")",
                    AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        }
        places = Collections.unmodifiableList(read);
        loadedFrom = source;
        return places;
    }
}
