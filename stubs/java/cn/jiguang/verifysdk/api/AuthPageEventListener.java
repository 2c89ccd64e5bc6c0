// Stand-in for the JVerification SDK (cn.jiguang.verifysdk), a carrier sign-in service that is not
// rebuilt here: events of the sign-in page (2 = opened, 1 = closed).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
