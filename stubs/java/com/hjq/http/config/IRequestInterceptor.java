// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// sees every request's parameters and headers before the request is built.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    default void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {
    }
}
