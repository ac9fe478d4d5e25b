// Stand-in for Google Play services' ConnectionResult: only the members this project calls.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int mStatusCode;

    public ConnectionResult(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + mStatusCode + "}";
    }
}
