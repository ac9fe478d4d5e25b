/*
 * Test helper that replaces or reads the single stored config through DigitalWatchFaceUtil, with a
 * newly built and connected client for each call. read returns only what the callback stored
 * before fetchConfigDataMap returned, and null if the callback had not run by then.
 */
package com.belrelia.kratoswatchface;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.RuntimeEnvironment;

/** Reads and replaces the stored config through the project's own DigitalWatchFaceUtil. */
final class StoredConfig {
    private StoredConfig() {
    }

    /**
     * The client is connected before use, because a data call through an unconnected client fails.
     */
    private static GoogleApiClient client() {
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Wearable.API).build();
        client.connect();
        return client;
    }

    static void replace(DataMap config) {
        DigitalWatchFaceUtil.putConfigDataItem(client(), config);
    }

    static DataMap read() {
        // A one-element array lets the anonymous callback hand its DataMap back to this method,
        // since Java allows lambdas and inner classes to capture only effectively final locals.
        final DataMap[] fetched = new DataMap[1];
        DigitalWatchFaceUtil.fetchConfigDataMap(client(),
                new DigitalWatchFaceUtil.FetchConfigDataMapCallback() {
                    @Override
                    public void onConfigDataMapFetched(DataMap config) {
                        fetched[0] = config;
                    }
                });
        return fetched[0];
    }
}
