// Stand-in for Google Play services' DataApi: data items kept in memory, one store for the whole
// app, under wear://<local node id><path>. A call through a client that is not connected fails.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class DataApi {

    public static final class DataItemResult implements Result {
        private final Status mStatus;
        private final DataItem mDataItem;

        DataItemResult(Status status, DataItem dataItem) {
            mStatus = status;
            mDataItem = dataItem;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        public DataItem getDataItem() {
            return mDataItem;
        }
    }

    /**
     * Items put here never reach any other node, unlike the real data layer, which syncs data
     * items to the connected devices.
     */
    private static final Map<String, byte[]> sItems = new HashMap<>();

    DataApi() {
    }

    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        Status status = new Status(client.isConnected());
        byte[] data = status.isSuccess() ? sItems.get(uri.toString()) : null;
        return new PendingResult<>(
                new DataItemResult(status, data == null ? null : new DataItem(data)));
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Status status = new Status(client.isConnected());
        DataItem item = null;
        if (status.isSuccess()) {
            Uri uri = new Uri.Builder().scheme("wear").authority(NodeApi.LOCAL_NODE.getId())
                    .path(request.mPath).build();
            sItems.put(uri.toString(), request.mData);
            item = new DataItem(request.mData);
        }
        return new PendingResult<>(new DataItemResult(status, item));
    }
}
