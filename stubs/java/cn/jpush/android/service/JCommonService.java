// Stand-in for the JPush/JCore Android SDK (cn.jpush.android), a push service that is not rebuilt here:
// the user service the app declares for the push client; a plain Service that clients can bind to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {

    private final Binder mBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
