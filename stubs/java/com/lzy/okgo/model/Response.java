// Stand-in for OkGo (com.lzy.okgo 3.x, jeasonlzy/okhttp-OkGo), which no registry serves: the result of
// an OkGo request; here only the exception it failed with. Only the app's unused handleError helpers
// read it.
package com.lzy.okgo.model;

public final class Response<T> {

    private Throwable exception;

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
