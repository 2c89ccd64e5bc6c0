// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, a jar plus native libraries from Baidu
// only): a plain stand-in for the recogniser, which reports the text the system property ijob.speech.text
// gives.
// On "asr.start" it plays one utterance as the SDK's events, one per main-looper turn: asr.ready,
// asr.begin, a partial result (the first half of the text), asr.end, the final result ("asr.partial" with
// result_type final_result and best_result), asr.finish, asr.exit. With no text set it finishes with
// error 7 (no match); without the RECORD_AUDIO permission, with error 3 (recorder). "asr.stop" ends the
// utterance early: the partial results still pending are dropped and the final result follows.
// "asr.cancel" ends it with no further event.
package com.baidu.speech;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

final class AsrEventManager implements EventManager {

    static final String TEXT_PROPERTY = "ijob.speech.text";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    /** Events of the running utterance still to be sent; null when idle. */
    private LinkedList<String[]> pending;
    private boolean stopRequested;

    AsrEventManager(Context context) {
        this.context = context;
    }

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            start();
        } else if ("asr.stop".equals(name) && pending != null) {
            stopRequested = true;
        } else if ("asr.cancel".equals(name)) {
            pending = null;
        }
    }

    private void start() {
        if (pending != null) {
            // One utterance at a time, as the engine: a second start while busy is refused.
            post(new String[]{"asr.finish", result(8, 8001, "Recognizer busy", null, null)});
            return;
        }
        pending = new LinkedList<>();
        stopRequested = false;
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            pending.add(new String[]{"asr.finish", result(3, 3101, "Recorder open failed: RECORD_AUDIO not granted", null, null)});
            pending.add(new String[]{"asr.exit", null});
            next();
            return;
        }
        String text = System.getProperty(TEXT_PROPERTY, "").trim();
        pending.add(new String[]{"asr.ready", null});
        pending.add(new String[]{"asr.begin", null});
        if (text.length() > 1) {
            pending.add(new String[]{"asr.partial", result(0, 0, null, "partial_result", text.substring(0, text.length() / 2))});
        }
        pending.add(new String[]{"asr.end", null});
        if (text.isEmpty()) {
            pending.add(new String[]{"asr.finish", result(7, 7001, "No recognition result match", null, null)});
        } else {
            pending.add(new String[]{"asr.partial", result(0, 0, null, "final_result", text)});
            pending.add(new String[]{"asr.finish", result(0, 0, "Speech Recognize success.", "final_result", text)});
        }
        pending.add(new String[]{"asr.exit", null});
        next();
    }

    /** Sends the next event of the utterance on the next main-looper turn. */
    private void next() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pending == null || pending.isEmpty()) {
                    return;
                }
                if (stopRequested) {
                    while (!pending.isEmpty() && isPartialResult(pending.getFirst())) {
                        pending.removeFirst();
                    }
                }
                String[] event = pending.removeFirst();
                if (pending.isEmpty()) {
                    pending = null;
                } else {
                    next();
                }
                dispatch(event);
            }
        });
    }

    private static boolean isPartialResult(String[] event) {
        return "asr.partial".equals(event[0]) && event[1] != null && event[1].contains("\"partial_result\"");
    }

    private void post(final String[] event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(event);
            }
        });
    }

    private void dispatch(String[] event) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event[0], event[1], null, 0, 0);
        }
    }

    /** The JSON params of a result or finish event. */
    private static String result(int error, int subError, String desc, String resultType, String text) {
        try {
            JSONObject json = new JSONObject();
            json.put("error", error);
            json.put("sub_error", subError);
            if (desc != null) {
                json.put("desc", desc);
            }
            if (resultType != null) {
                json.put("result_type", resultType);
            }
            if (text != null) {
                json.put("best_result", text);
                json.put("results_recognition", new JSONArray().put(text));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
