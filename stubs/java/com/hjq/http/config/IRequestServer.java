// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// the server a request goes to; the URL is getHost() + getPath() + IRequestApi.getApi().
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    String getPath();
}
