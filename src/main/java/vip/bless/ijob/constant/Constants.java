/*
 * Holds app-wide constants: UTF-8 as the charset, and a read-only map from protocol type number to
 * the title shown for that protocol.
 */
package vip.bless.ijob.constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * 协议类型 -> 协议页标题（protocolType）
     */
    public static final Map<Integer, String> PROTOCOL_MAPS;

    static {
        Map<Integer, String> maps = new HashMap<>();
        maps.put(1, "用户协议");
        // 查看、发布、置顶等付费项目
        maps.put(2, "付费服务协议");
        maps.put(3, "会员协议");
        maps.put(4, "实名认证协议");
        maps.put(5, "注销协议");
        maps.put(6, "隐私协议");
        // Wrapped as unmodifiable, so callers can read but not add types. An unknown type gets
        // null from get.
        PROTOCOL_MAPS = Collections.unmodifiableMap(maps);
    }
}
