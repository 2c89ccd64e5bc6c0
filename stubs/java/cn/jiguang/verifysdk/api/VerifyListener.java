// Stand-in for the JVerification SDK (cn.jiguang.verifysdk), a carrier sign-in service that is not
// rebuilt here: the result of one sign-in. code 6000 = success and content is the login token; any other
// code is a failure or cancel and content is its message.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
