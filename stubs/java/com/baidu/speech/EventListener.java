// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, a jar plus native libraries from Baidu
// only): a plain stand-in for the recogniser, which reports the text the system property ijob.speech.text
// gives.
// Told of each recogniser event (asr.ready, asr.partial, asr.finish, asr.exit ...) with its JSON params.
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}
