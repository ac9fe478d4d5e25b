// Stand-in for Google Play services' NodeApi: this device is the one node.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Always yields node id "local", unlike Play services, which gives this device's own node id.
 */
public final class NodeApi {
    static final Node LOCAL_NODE = new Node("local");

    public static final class GetLocalNodeResult implements Result {
        private final Status mStatus;

        GetLocalNodeResult(Status status) {
            mStatus = status;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        public Node getNode() {
            return LOCAL_NODE;
        }
    }

    NodeApi() {
    }

    public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
        return new PendingResult<>(new GetLocalNodeResult(new Status(client.isConnected())));
    }
}
