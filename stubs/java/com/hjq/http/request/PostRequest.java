// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// a POST; parameters go as form fields, or as multipart form data when one of them is a File.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(String url, HttpParams params, Headers headers) {
        // This stub only ever sends a form or multipart body, whereas EasyHttp can also send the
        // parameters as a JSON body when the api or server asks for that body type.
        RequestBody body;
        if (params.isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.getKeys()) {
                for (Object value : valuesOf(params.get(key))) {
                    if (value instanceof File) {
                        File file = (File) value;
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        builder.addFormDataPart(key, file.getName(),
                                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                    } else {
                        builder.addFormDataPart(key, String.valueOf(value));
                    }
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.getKeys()) {
                for (Object value : valuesOf(params.get(key))) {
                    builder.add(key, String.valueOf(value));
                }
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).headers(headers).post(body).build();
    }
}
