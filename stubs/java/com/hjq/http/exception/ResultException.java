// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// the server answered, but with a failure; carries the parsed answer.
package com.hjq.http.exception;

public class ResultException extends HttpException {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
