/*
 * Holds the shared key names and defaults for the watch face config, plus the Data Layer helpers
 * that read and write one config DataItem at PATH_WITH_FEATURE. A read is a chain of two async
 * calls: fetchConfigDataMap looks up the local node id and builds a wear URI for that node and
 * path, then DataItemResultCallback hands the item's DataMap, or an empty one, to the caller.
 * overwriteKeysInConfigDataMap chains onto that read, lays the new keys over the current ones and
 * writes the result back with putConfigDataItem. Results arrive only through callbacks, so the
 * item is not yet updated when these methods return.
 */
package com.belrelia.kratoswatchface;

import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

/** Util class to hold utility methods and constants. */
public final class DigitalWatchFaceUtil {
    private static final String TAG = "DigitalWatchFaceUtil";

    /**
     * The path for the {@link DataItem} containing Digital watch face configuration.
     */
    public static final String PATH_WITH_FEATURE = "/watch_face_config/Digital";

    public static final String WEATHER_STATUS_PATH = "/WEATHER-STATUS";
    public static final String WEATHER_CONCATENATION = "/WEATHER-CONCATENATION";
    /**
     * The two toggle keys hold String values and FACE_COLOR, FIRE_COLOR and TEXT_COLOR hold int
     * ARGB values, as written by the config activity; reading one with the other type's getter
     * will not give the stored value.
     */
    public static final String LEFT_TOGGLE = "LEFT_TOGGLE";
    public static final String RIGHT_TOGGLE = "RIGHT_TOGGLE";
    public static final String FACE_COLOR = "FACE_COLOR";
    public static final String FIRE_COLOR = "FIRE_COLOR";
    public static final String TEXT_COLOR = "TEXT_COLOR";

    /**
     * Callback interface to perform an action with the current config {@link DataMap} for
     * Digital.
     */
    public interface FetchConfigDataMapCallback {
        /**
         * Callback invoked with the current config {@link DataMap} for
         * Digital.
         */
        void onConfigDataMapFetched(DataMap config);
    }

    /*
     * Keys for Color Wearable Config items.
     */
    public static final String KEY_SECONDS_COLOR = "SECONDS_COLOR";
    public static final String KEY_HOURS_COLOR = "HOURS_COLOR";
    public static final String KEY_MINUTES_COLOR = "MINUTES_COLOR";
    public static final String WEATHER_STATUS = "WEATHER_STATUS";

    /*
     * Default values for Color Wearable Config items.
     */
    public static final String COLOR_NAME_DEFAULT_AND_AMBIENT_HOUR_DIGITS = "White";
    public static final String COLOR_NAME_DEFAULT_AND_AMBIENT_MINUTE_DIGITS = "White";
    public static final String COLOR_NAME_DEFAULT_AND_AMBIENT_SECOND_DIGITS = "Gray";
    public static final String COLOR_NAME_DEFAULT_AND_AMBIENT_BACKGROUND = "Black";

    public static final boolean COLOR_VALUE_DEFAULT_AND_AMBIENT_BACKGROUND = false;
    /**
     * These are computed once, when the class is initialized, so an unrecognized color name would
     * fail class loading rather than a single call.
     */
    public static final int COLOR_VALUE_DEFAULT_AND_AMBIENT_HOUR_DIGITS =
            parseColor(COLOR_NAME_DEFAULT_AND_AMBIENT_HOUR_DIGITS);
    public static final int COLOR_VALUE_DEFAULT_AND_AMBIENT_MINUTE_DIGITS =
            parseColor(COLOR_NAME_DEFAULT_AND_AMBIENT_MINUTE_DIGITS);
    public static final int COLOR_VALUE_DEFAULT_AND_AMBIENT_SECOND_DIGITS =
            parseColor(COLOR_NAME_DEFAULT_AND_AMBIENT_SECOND_DIGITS);

    private static int parseColor(String colorName) {
        // The name is lowercased before lookup, so "White" is looked up as "white".
        return Color.parseColor(colorName.toLowerCase());
    }


    /**
     * The callback runs only if the DataItem read reports success; when the read fails, it is
     * never called and the caller gets no signal.
     */
    public static void fetchConfigDataMap(final GoogleApiClient client,
                                          final FetchConfigDataMapCallback callback) {
        Wearable.NodeApi.getLocalNode(client).setResultCallback(
                new ResultCallback<NodeApi.GetLocalNodeResult>() {
                    @Override
                    public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult) {
                        // DataItems are addressed by node, so using this device's own node id as
                        // the authority reads the item that this node put at the config path.
                        String localNode = getLocalNodeResult.getNode().getId();
                        Uri uri = new Uri.Builder()
                                .scheme("wear")
                                .path(DigitalWatchFaceUtil.PATH_WITH_FEATURE)
                                .authority(localNode)
                                .build();
                        // The second async step; DataItemResultCallback turns the result into a
                        // DataMap for the caller.
                        Wearable.DataApi.getDataItem(client, uri)
                                .setResultCallback(new DataItemResultCallback(callback));
                    }
                }
        );
    }

    /**
     * Overwrites (or sets if not present) the keys in the current config {@link DataItem} with
     * the ones appearing in the given {@link DataMap}. If the config DataItem doesn't exist,
     * it's created.
     *
     * It is allowed that only some of the keys used in the config DataItem appear in
     * {@code configKeysToOverwrite}. The rest of the keys remains unmodified in this case.
     */
    public static void overwriteKeysInConfigDataMap(final GoogleApiClient googleApiClient,
                                                    final DataMap configKeysToOverwrite) {

        // The write happens only after the read completes, so the merge sees the item as stored at
        // that moment.
        DigitalWatchFaceUtil.fetchConfigDataMap(googleApiClient,
                new FetchConfigDataMapCallback() {
                    @Override
                    public void onConfigDataMapFetched(DataMap currentDataMap) {
                        // Current keys go in first and the new ones second, so on a duplicate key
                        // the new value wins. For example, a current {FACE_COLOR: black,
                        // LEFT_TOGGLE: "Day"} merged with {FACE_COLOR: red} gives {FACE_COLOR:
                        // red, LEFT_TOGGLE: "Day"}.
                        DataMap overwrittenDataMap = new DataMap();
                        overwrittenDataMap.putAll(currentDataMap);
                        overwrittenDataMap.putAll(configKeysToOverwrite);
                        DigitalWatchFaceUtil.putConfigDataItem(googleApiClient, overwrittenDataMap);
                    }
                }
        );
    }

    /**
     * A put replaces the whole item at the path with exactly the given map, so any key missing
     * from newDataMap is dropped; that is why partial updates must go through
     * overwriteKeysInConfigDataMap. The result is only logged.
     */
    public static void putConfigDataItem(GoogleApiClient googleApiClient, DataMap newDataMap) {
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(PATH_WITH_FEATURE);
        DataMap configToPut = putDataMapRequest.getDataMap();
        configToPut.putAll(newDataMap);
        Wearable.DataApi.putDataItem(googleApiClient, putDataMapRequest.asPutDataRequest())
            .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(DataApi.DataItemResult dataItemResult) {
                    Log.d(TAG, "putDataItem result status: " + dataItemResult.getStatus());
                }
            });
    }

    /**
     * Wraps the caller's FetchConfigDataMapCallback so that the DataApi result can be turned into
     * a plain DataMap.
     */
    private static class DataItemResultCallback implements ResultCallback<DataApi.DataItemResult> {

        private final FetchConfigDataMapCallback mCallback;

        public DataItemResultCallback(FetchConfigDataMapCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onResult(DataApi.DataItemResult dataItemResult) {
            // On a failed status neither branch runs, so the wrapped callback is not called.
            if (dataItemResult.getStatus().isSuccess()) {
                if (dataItemResult.getDataItem() != null) {
                    DataItem dataItem = dataItemResult.getDataItem();
                    DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                    DataMap dataMap = dataMapItem.getDataMap();
                    mCallback.onConfigDataMapFetched(dataMap);
                } else {
                    // A missing item is reported as an empty map, so on first use callers see
                    // every key as absent and apply their defaults.
                    mCallback.onConfigDataMapFetched(new DataMap());
                }
            }
        }
    }

    /**
     * Private, so the class cannot be instantiated; it holds only static members.
     */
    private DigitalWatchFaceUtil() { }
}
