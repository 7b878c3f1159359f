// Stand-in for the ad-mediation SDK's status codes (an ad service, not served here).
package com.aube.commerce;

public class StatusCode {
    public static final StatusCode INVALID_PARAMS = new StatusCode(1, "invalid params");
    public static final StatusCode NO_FILL = new StatusCode(2, "no fill");

    public final int code;
    public final String msg;

    private StatusCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public StatusCode appendExtraMsg(String extra) {
        return new StatusCode(code, msg + ": " + extra);
    }
}
