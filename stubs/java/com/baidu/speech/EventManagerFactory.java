// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, a jar plus native libraries from Baidu
// only): a plain stand-in for the recogniser, which reports the text the system property ijob.speech.text
// gives.
// Makes the recogniser for name "asr"; the stand-in has no other engines (wake-up ...), so other names
// give null.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        if ("asr".equals(name)) {
            return new AsrEventManager(context.getApplicationContext());
        }
        return null;
    }
}
