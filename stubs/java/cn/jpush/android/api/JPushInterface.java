// Stand-in for the JPush Android SDK (cn.jpush.android), a push service that is not rebuilt here: a plain
// stand-in that lets the app start the push client and read a registration id, which is made on first
// request and kept per install in SharedPreferences. No message is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /** Starts the push client: makes sure this install has its registration id. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (sDebugMode) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** This install's registration id (19 hex digits), created and stored on the first call. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            preferences.edit().putString(KEY_REGISTRATION_ID, id).commit();
            if (sDebugMode) {
                Log.d(TAG, "new registration id " + id);
            }
        }
        return id;
    }
}
