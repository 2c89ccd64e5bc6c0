// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// Told how an action (ACTION_SHARE) on a platform ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
