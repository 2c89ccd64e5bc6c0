// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// one request bound to a lifecycle owner. Parameters come from the api object's fields, headers from
// EasyConfig and the interceptor; it runs over OkHttp on a background thread (retrying on IOException),
// the handler turns the response into the listener's type there, and the listener is called on the main
// thread unless the owner is destroyed, which also cancels the request.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<T extends BaseRequest<?>> implements LifecycleEventObserver {

    private static final String TAG = "EasyHttp";

    private static final Set<BaseRequest<?>> RUNNING = new LinkedHashSet<>();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    /** Cancels every running request whose lifecycle owner is the tag. */
    public static void cancelTag(Object tag) {
        List<BaseRequest<?>> running;
        synchronized (RUNNING) {
            running = new ArrayList<>(RUNNING);
        }
        for (BaseRequest<?> request : running) {
            if (request.mLifecycleOwner == tag) {
                request.cancel();
            }
        }
    }

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mApi;
    private volatile Call mCall;
    private volatile boolean mCanceled;

    protected BaseRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Builds the OkHttp request for this method from the url, the parameters and the headers. */
    protected abstract Request createRequest(String url, HttpParams params, Headers headers);

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Type type = getResultType(listener);

        HttpParams params = new HttpParams();
        putFields(mApi, params);
        HttpHeaders headers = new HttpHeaders();
        headers.putAll(config.getHeaders());
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(mApi, params, headers);
        }

        IRequestServer server = config.getServer();
        String url = server.getHost() + server.getPath() + mApi.getApi();
        Headers.Builder headersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            headersBuilder.add(header.getKey(), header.getValue());
        }
        Request request = createRequest(url, params, headersBuilder.build());
        if (config.isLogEnabled()) {
            Log.i(TAG, request.method() + " " + request.url() + "\nheaders: " + headers + "\nparams: " + params);
        }

        final Call call = config.getClient().newCall(request);
        mCall = call;
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        final OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        runOnMain(() -> {
            if (isDestroyed()) {
                return;
            }
            // Cancels the request when the owner is destroyed (see onStateChanged).
            mLifecycleOwner.getLifecycle().addObserver(this);
            if (callback != null) {
                callback.onStart(call);
            }
        });
        EXECUTOR.execute(() -> send(config, type, callback));
    }

    private void send(EasyConfig config, Type type, OnHttpListener<Object> callback) {
        Object result = null;
        Exception error = null;
        Response response = null;
        try {
            response = execute(config);
            if (config.isLogEnabled()) {
                Log.i(TAG, response.code() + " " + response.request().url());
            }
            result = config.getHandler().requestSucceed(mLifecycleOwner, mApi, response, type);
        } catch (Exception e) {
            if (config.isLogEnabled()) {
                Log.w(TAG, mApi.getApi() + " failed: " + e);
            }
            Exception handled = config.getHandler().requestFail(mLifecycleOwner, mApi, e);
            error = handled != null ? handled : e;
        } finally {
            if (response != null) {
                response.close();
            }
            synchronized (RUNNING) {
                RUNNING.remove(this);
            }
        }
        final Object succeed = result;
        final Exception fail = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            if (callback == null || isDestroyed()) {
                return;
            }
            if (fail == null) {
                callback.onSucceed(succeed);
            } else {
                callback.onFail(fail);
            }
            callback.onEnd(mCall);
        });
    }

    /** Sends the call, and a clone of it up to the configured retry count after an IOException. */
    private Response execute(EasyConfig config) throws IOException {
        Call call = mCall;
        for (int retry = 0; ; retry++) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (mCanceled || retry >= config.getRetryCount()) {
                    throw e;
                }
                if (config.isLogEnabled()) {
                    Log.i(TAG, "retry " + (retry + 1) + " of " + call.request().url() + " after " + e);
                }
                try {
                    Thread.sleep(config.getRetryTime());
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
                call = call.clone();
                mCall = call;
                if (mCanceled) {
                    call.cancel();
                }
            }
        }
    }

    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            cancel();
        }
    }

    private boolean isDestroyed() {
        return mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * The listener's result type: the type argument of its generic superclass (e.g. an anonymous
     * HttpCallback<HttpData<List<X>>>) or of an OnHttpListener<X> it implements; Object when it has none.
     */
    private static Type getResultType(Object listener) {
        Class<?> cls = listener == null ? null : listener.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                return concrete(((ParameterizedType) superType).getActualTypeArguments()[0]);
            }
            for (Type interfaceType : cls.getGenericInterfaces()) {
                if (interfaceType instanceof ParameterizedType
                        && ((ParameterizedType) interfaceType).getRawType() == OnHttpListener.class) {
                    return concrete(((ParameterizedType) interfaceType).getActualTypeArguments()[0]);
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    private static Type concrete(Type type) {
        return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
    }

    /** Every non-static field of the api object and its superclasses that is set and not @HttpIgnore. */
    private static void putFields(Object api, HttpParams params) {
        // Every readable field becomes a parameter here, whereas EasyHttp sends a field marked
        // @HttpHeader as a request header instead.
        for (Class<?> cls = api.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), value);
            }
        }
    }

    /** A parameter's values: the items of a collection, or the value itself. */
    protected static Collection<?> valuesOf(Object value) {
        return value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    }
}
