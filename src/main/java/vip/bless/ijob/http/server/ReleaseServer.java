/*
 * Request-server config that supplies RELEASE_HOST and RELEASE_PATH, so the host can be redirected
 * through the ijob.host property.
 */
package vip.bless.ijob.http.server;

import com.hjq.http.config.IRequestServer;

import vip.bless.ijob.http.ApiServices;

public class ReleaseServer implements IRequestServer {
    @Override
    public String getHost() {
        return ApiServices.RELEASE_HOST;
    }

    @Override
    public String getPath() {
        return ApiServices.RELEASE_PATH;
    }
}
