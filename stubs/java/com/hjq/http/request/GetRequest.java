// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// a GET; parameters go in the query string.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpParams;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(String url, HttpParams params, Headers headers) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String key : params.getKeys()) {
            for (Object value : valuesOf(params.get(key))) {
                builder.addQueryParameter(key, String.valueOf(value));
            }
        }
        return new Request.Builder().url(builder.build()).headers(headers).get().build();
    }
}
