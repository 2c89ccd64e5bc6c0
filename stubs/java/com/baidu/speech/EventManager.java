// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, a jar plus native libraries from Baidu
// only): a plain stand-in for the recogniser, which reports the text the system property ijob.speech.text
// gives.
// A recogniser driven by commands ("asr.start" with JSON params, "asr.stop", "asr.cancel") that answers
// through events.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
