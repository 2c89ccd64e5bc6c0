// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// The QQ platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
