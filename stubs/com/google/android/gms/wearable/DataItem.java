// Stand-in for Google Play services' DataItem: the bytes stored under a wear:// uri.
package com.google.android.gms.wearable;

public final class DataItem {
    private final byte[] mData;

    DataItem(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }
}
