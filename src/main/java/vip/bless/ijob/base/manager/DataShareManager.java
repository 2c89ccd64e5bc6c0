/*
 * Holds the area from the last successful city lookup in one shared instance. LocationManager
 * writes it, and readers get null until that happens.
 */
package vip.bless.ijob.base.manager;

import vip.bless.ijob.base.bean.LocationBean;

public class DataShareManager {

    private LocationBean areaBean = null;

    public static DataShareManager getInstance() {
        return DataShareHolder.INSTANCE;
    }

    public LocationBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(LocationBean areaBean) {
        this.areaBean = areaBean;
    }

    /**
     * The holder class builds the instance the first time getInstance runs.
     */
    private static class DataShareHolder {
        private static final DataShareManager INSTANCE = new DataShareManager();
    }
}
