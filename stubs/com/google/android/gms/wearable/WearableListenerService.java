// Stand-in for Google Play services' WearableListenerService: the service that the data layer
// hands messages to. No Play services app binds it here; the default handling does nothing.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
