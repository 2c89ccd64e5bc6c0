// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// the login token was missing, wrong or expired.
package com.hjq.http.exception;

public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
