package vip.bless.ijob.http.model;

/**
 * Server envelope: {"code":1,"msg":"ok","data":...}. code 1 is success; otherwise msg says what
 * went wrong.
 */
public class HttpData<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
