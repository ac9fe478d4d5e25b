// Stand-in for Google Play services' Status: a call succeeds only through a connected client.
package com.google.android.gms.common.api;

public final class Status {
    private final boolean mSuccess;

    public Status(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String toString() {
        return mSuccess ? "Status{SUCCESS}" : "Status{NOT_CONNECTED}";
    }
}
