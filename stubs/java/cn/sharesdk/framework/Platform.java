// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// A share target. share() checks that the params hold something to share for their type (text, an
// image file or URL, a web page URL) and reports on the main looper: onComplete with the shared fields,
// onError when there is nothing to share or the user refused the privacy policy, onCancel when the
// activity sharing from has gone away.
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();
        private Activity activity;

        private String string(String key) {
            Object value = params.get(key);
            return value == null ? null : value.toString();
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams sp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (sp.activity != null && (sp.activity.isFinishing() || sp.activity.isDestroyed())) {
                    listener.onCancel(Platform.this, ACTION_SHARE);
                    return;
                }
                String problem = MobSDK.isPolicyRefused() ? "the user refused the privacy policy" : check(sp);
                if (problem != null) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException(name + ": " + problem));
                } else {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<>(sp.params));
                }
            }
        });
    }

    /** What is missing for the params' share type, or null when there is something to share. */
    private static String check(ShareParams sp) {
        Object type = sp.params.get("shareType");
        String imagePath = sp.string("imagePath");
        boolean hasImage = (imagePath != null && new File(imagePath).isFile()) || !TextUtils.isEmpty(sp.string("imageUrl"));
        boolean hasText = !TextUtils.isEmpty(sp.string("text"));
        if (type == null) {
            return hasText || hasImage ? null : "no text or image to share";
        }
        switch ((Integer) type) {
            case SHARE_TEXT:
                return hasText ? null : "a text share needs text";
            case SHARE_IMAGE:
                return hasImage ? null : "an image share needs an existing image file or an image URL";
            case SHARE_WEBPAGE:
                return !TextUtils.isEmpty(sp.string("url")) ? null : "a web page share needs a URL";
            default:
                return "unknown share type " + type;
        }
    }
}
