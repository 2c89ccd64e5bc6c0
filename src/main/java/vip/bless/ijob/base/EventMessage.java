package vip.bless.ijob.base;

/**
 * EventBus payload. Codes in use: 100001 city changed (data is the picked CityBean), 100002 login
 * expired (data is the server message).
 */
public class EventMessage {

    private int code;

    private Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
