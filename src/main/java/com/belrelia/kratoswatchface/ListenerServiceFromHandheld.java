/*
 * Passes incoming Wearable messages to the default handler, except those whose path matches the
 * weather constant.
 */
package com.belrelia.kratoswatchface;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerServiceFromHandheld extends WearableListenerService {

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        // The match ignores letter case, and a matching message gets no handling at all here.
        if (!messageEvent.getPath().equalsIgnoreCase(DigitalWatchFaceUtil.WEATHER_CONCATENATION))
            super.onMessageReceived(messageEvent);
    }

}
