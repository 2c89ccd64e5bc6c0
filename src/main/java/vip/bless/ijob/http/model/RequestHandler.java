/*
 * Converts each EasyHttp response into the object that the callback's generic type asks for, and
 * each failure into an HttpException with a message for the user. requestSucceed parses the body
 * with one lenient Gson and always reads the code/msg envelope. It returns the result for code 1
 * and otherwise throws; the login-expired message also posts an event first. requestFail maps
 * network exceptions by class and asks the connectivity service whether to blame the server or the
 * network.
 */
package vip.bless.ijob.http.model;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.http.json.BooleanTypeAdapter;
import vip.bless.ijob.http.json.DoubleTypeAdapter;
import vip.bless.ijob.http.json.FloatTypeAdapter;
import vip.bless.ijob.http.json.IntegerTypeAdapter;
import vip.bless.ijob.http.json.ListTypeAdapter;
import vip.bless.ijob.http.json.LongTypeAdapter;
import vip.bless.ijob.utils.EventBusUtils;

/**
 * Turns the server's answer into the type the callback asks for (HttpData<...> as a rule) and
 * failures into readable exceptions.
 */
public class RequestHandler implements IRequestHandler {

    /**
     * 服务器返回的登录失效提示
     */
    private static final String TOKEN_FAILED = "token验证失败";

    private final Application mApplication;

    /**
     * Built once in the constructor and shared by every request.
     */
    private final Gson mGson;

    public RequestHandler(Application application) {
        mApplication = application;
        // Lenient number, boolean and list parsing: the server may send "1" for 1 and "" for 0.
        mGson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(List.class, new ListTypeAdapter())
                .create();
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // A callback typed as Response gets the raw response before any status or envelope check,
        // even for a non-2xx code.
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new HttpException("服务器响应异常（" + response.code() + "），请稍后再试");
        }
        ResponseBody body = response.body();
        // string() reads and consumes the body; a missing body becomes "", which Gson turns into
        // null and so into the no-data exception below.
        String text = body != null ? body.string() : "";

        // Every answer is an envelope, whatever the callback wants: check it first.
        HttpData<?> model;
        Object result;
        try {
            if (isHttpDataType(type)) {
                // An HttpData<...> type, or a subclass of it, is parsed once and serves as both
                // envelope and result.
                model = mGson.fromJson(text, type);
                result = model;
            } else {
                // Any other type parses the body twice: once as a raw HttpData for the code and
                // message, and once for the result.
                model = mGson.fromJson(text, HttpData.class);
                // A plain String gets the body as it came; any other type is read from the body.
                result = String.class.equals(type) ? text
                        : Object.class.equals(type) ? model : mGson.fromJson(text, type);
            }
        } catch (JsonParseException e) {
            // Becomes an HttpException, which requestFail passes on unchanged.
            throw new HttpException("数据解析异常，请稍后再试", e);
        }
        if (model == null) {
            throw new HttpException("服务器没有返回数据");
        }
        if (model.getCode() == 1) {
            return result;
        }
        // Only an exact match of the message counts as an expired login.
        if (TOKEN_FAILED.equals(model.getMsg())) {
            // BaseActivity answers with the re-login dialog
            EventBusUtils.post(new EventMessage(100002, model.getMsg()));
            throw new TokenException(model.getMsg());
        }
        // The parsed envelope travels with the exception so that a handler can read its code and
        // data.
        throw new ResultException(model.getMsg(), model);
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            // An HttpException, such as those thrown in requestSucceed, is returned as it is.
            return e;
        }
        if (e instanceof SocketTimeoutException) {
            return new HttpException("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            // Both kinds get one of two messages: with a connected active network the server is
            // blamed, otherwise the user is asked to check the network.
            return new HttpException(isNetworkAvailable() ? "服务器连接失败，请稍后再试" : "网络连接不可用，请检查您的网络", e);
        }
        if (e instanceof IOException) {
            // Checked after the cases above because SocketTimeoutException, UnknownHostException
            // and ConnectException are all IOExceptions.
            return new HttpException("网络请求异常，请稍后再试", e);
        }
        // Anything else keeps its own message, or its toString when the message is null.
        return new HttpException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }

    /**
     * For HttpData<List<CityBean>> the raw type HttpData is checked; HttpData itself or a subclass
     * matches, while anything else, such as String, does not.
     */
    private static boolean isHttpDataType(Type type) {
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class && HttpData.class.isAssignableFrom((Class<?>) type);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // False when the service or an active network is missing, or when the network is not
        // connected.
        return info != null && info.isConnected();
    }
}
