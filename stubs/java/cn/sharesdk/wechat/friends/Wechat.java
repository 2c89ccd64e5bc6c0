// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// The WeChat friends platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
