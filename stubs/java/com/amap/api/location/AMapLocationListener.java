// Stand-in for the AMap location SDK (com.amap.api.location), a device service that cannot run here: a
// plain stand-in that reports the fix the system property ijob.location gives
// ("lat,lng,adCode[,province,city,district,address]"), or error 13 when none is set.
// Told of each fix, or of the failure to get one.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
