/*
 * Every call parses the bundled JSON again with Gson; nothing is cached. getAllCitys reads the
 * file once and flattens the second level. getAllAreas goes through getAllCitys and then flattens
 * the third level. A missing or unreadable asset becomes an IllegalStateException. An empty file
 * gives an empty list, and a node without children adds nothing.
 */
package vip.bless.ijob.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.base.bean.CityBean;

/**
 * Reads the address data shipped with the app (assets/address.json): provinces, each with its
 * cities, each with its districts.
 */
public class AddressJsonUtils {

    private static final String FILE_NAME = "address.json";

    /**
     * 省（含下级市、区）
     */
    public List<CityBean> getAllProvinces(Context context) {
        // Try-with-resources closes the stream even when parsing throws. UTF-8 is stated
        // explicitly rather than taken from the platform default.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8)) {
            List<CityBean> provinces = new Gson().fromJson(reader, new TypeToken<List<CityBean>>() {
            }.getType());
            // Gson returns null for empty input, and this turns that into an empty list so callers
            // can loop without a check.
            return provinces != null ? provinces : new ArrayList<CityBean>();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + FILE_NAME, e);
        }
    }

    /**
     * 所有城市
     */
    public List<CityBean> getAllCitys(Context context) {
        List<CityBean> citys = new ArrayList<>();
        for (CityBean province : getAllProvinces(context)) {
            citys.addAll(children(province));
        }
        return citys;
    }

    /**
     * 所有区县
     */
    public List<CityBean> getAllAreas(Context context) {
        List<CityBean> areas = new ArrayList<>();
        for (CityBean city : getAllCitys(context)) {
            areas.addAll(children(city));
        }
        return areas;
    }

    /**
     * Never returns null, so the addAll calls above need no check of their own.
     */
    private static List<CityBean> children(CityBean bean) {
        return bean.getChildren() != null ? bean.getChildren() : new ArrayList<CityBean>();
    }
}
