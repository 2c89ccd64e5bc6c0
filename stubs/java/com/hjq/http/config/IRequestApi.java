// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// one endpoint; its non-static fields are the request parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path of the endpoint, appended to the server's host and path. */
    String getApi();
}
