/*
 * Wraps EasyHttp.cancel so that callers can stop every request sent under a given tag.
 */
package vip.bless.ijob.network;

import com.hjq.http.EasyHttp;

public class NetWorkUtils {

    /**
     * 取消以 tag（发起请求的 Activity / Fragment）发出的请求
     */
    public static void cancel(Object tag) {
        EasyHttp.cancel(tag);
    }
}
