/*
 * Variant of ReleaseServer that reports TEST_HOST and TEST_PATH instead of the release values.
 */
package vip.bless.ijob.http.server;

import vip.bless.ijob.http.ApiServices;

public class TestServer extends ReleaseServer {
    @Override
    public String getHost() {
        return ApiServices.TEST_HOST;
    }

    @Override
    public String getPath() {
        return ApiServices.TEST_PATH;
    }
}
