/*
 * Receives wearable messages on the config path, decodes each payload as a DataMap and merges
 * those keys into the stored config DataItem through
 * DigitalWatchFaceUtil.overwriteKeysInConfigDataMap. One GoogleApiClient is built on the first
 * matching message and kept in a field for later messages. If it is not connected, the handler
 * blocks for up to 30 seconds to connect and drops the message if that fails. The connection
 * callbacks only log.
 */
package com.belrelia.kratoswatchface;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.concurrent.TimeUnit;

/**
 * Listens for incoming messages to update config.
 */
public class DigitalWatchFaceConfigListenerService extends WearableListenerService
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "DigitalListenerService";

    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Messages on any other path return here, before any decoding or connection work is done.
        if (!messageEvent.getPath().equals(DigitalWatchFaceUtil.PATH_WITH_FEATURE)) {
            return;
        }

        // The sender must encode the payload with DataMap.toByteArray, or it will not decode here.
        DataMap config = DataMap.fromByteArray(messageEvent.getData());
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Received watch face config message: " + config);
        }

        // The client is created once and reused, so later messages only reconnect it when needed.
        if (mGoogleApiClient == null) {
            mGoogleApiClient =
                    new GoogleApiClient.Builder(this)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .addApi(Wearable.API)
                            .build();
        }

        if (!mGoogleApiClient.isConnected()) {
            // This waits on the calling thread for up to 30 seconds; if it fails, nothing is
            // written and this message's keys are lost.
            ConnectionResult connectionResult =
                    mGoogleApiClient.blockingConnect(30, TimeUnit.SECONDS);
            if (!connectionResult.isSuccess()) {
                Log.e(TAG, "Failed to connect to GoogleApiClient.");
                return;
            }
        }

        // Only the keys present in the message are replaced, and every other stored key is kept.
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);
    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnected(Bundle connectionHint) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnected: " + connectionHint);
        }
    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnectionSuspended: " + cause);
        }
    }

    @Override // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult result) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnectionFailed: " + result);
        }
    }
}
