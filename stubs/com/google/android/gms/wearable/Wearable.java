// Stand-in for Google Play services' Wearable entry point: the data layer kept on this device.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = new Api();
    public static final NodeApi NodeApi = new NodeApi();
    public static final DataApi DataApi = new DataApi();

    private Wearable() {
    }
}
