// Stand-in for Google Play services' PutDataRequest: a path and the bytes to store there.
package com.google.android.gms.wearable;

public final class PutDataRequest {
    final String mPath;
    final byte[] mData;

    PutDataRequest(String path, byte[] data) {
        mPath = path;
        mData = data;
    }
}
