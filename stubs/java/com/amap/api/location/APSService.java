// Stand-in for the AMap location SDK (com.amap.api.location), a device service that cannot run here: a
// plain stand-in that reports the fix the system property ijob.location gives.
// The SDK's locating service, declared in the app's manifest. The stand-in's clients locate by themselves
// (AMapLocationClient), so nothing binds to this service: it offers no binder.
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
