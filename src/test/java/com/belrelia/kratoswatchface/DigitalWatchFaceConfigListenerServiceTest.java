/*
 * Robolectric tests for how wearable messages reach this app's listener services. A config message
 * on PATH_WITH_FEATURE must be merged into the stored config, and a message on any other path must
 * leave the store alone. The manifest must route weather paths only to
 * ListenerServiceFromHandheld, which must accept them with no payload. The stored config is read
 * and written through StoredConfig.
 */
package com.belrelia.kratoswatchface;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceConfigListenerServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A minimal message that gives back the path and payload it was built with; the payload may be
     * null.
     */
    private static MessageEvent message(final String path, final byte[] data) {
        return new MessageEvent() {
            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        };
    }

    /** The listener services that the data layer finds for a message on the path. */
    private List<ResolveInfo> listenersFor(String path) {
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED",
                Uri.parse("wear://phone" + path)).setPackage(context.getPackageName());
        return context.getPackageManager().queryIntentServices(intent, 0);
    }

    @Test
    public void configMessageIsMergedAndOtherPathsChangeNothing() {
        // The store starts with two keys: LEFT_TOGGLE "Day" and FACE_COLOR black.
        DataMap stored = new DataMap();
        stored.putString(DigitalWatchFaceUtil.LEFT_TOGGLE, "Day");
        stored.putInt(DigitalWatchFaceUtil.FACE_COLOR, Color.BLACK);
        StoredConfig.replace(stored);
        // The message overrides LEFT_TOGGLE and adds TEXT_COLOR, which the store lacks.
        DataMap sent = new DataMap();
        sent.putString(DigitalWatchFaceUtil.LEFT_TOGGLE, "Date");
        sent.putInt(DigitalWatchFaceUtil.TEXT_COLOR, Color.CYAN);
        DigitalWatchFaceConfigListenerService service =
                Robolectric.setupService(DigitalWatchFaceConfigListenerService.class);

        service.onMessageReceived(message(DigitalWatchFaceUtil.PATH_WITH_FEATURE, sent.toByteArray()));

        DataMap merged = StoredConfig.read();
        assertEquals("Date", merged.getString(DigitalWatchFaceUtil.LEFT_TOGGLE));
        assertEquals(Color.CYAN, merged.getInt(DigitalWatchFaceUtil.TEXT_COLOR));
        assertEquals(Color.BLACK, merged.getInt(DigitalWatchFaceUtil.FACE_COLOR));
        // The keys of the two maps are {LEFT_TOGGLE, FACE_COLOR} and {LEFT_TOGGLE, TEXT_COLOR}, so
        // their union has 3 keys. Sent values win, and FACE_COLOR, which was not sent, keeps its
        // stored value.
        assertEquals(3, merged.keySet().size());

        DataMap other = new DataMap();
        other.putInt(DigitalWatchFaceUtil.FACE_COLOR, Color.RED);
        service.onMessageReceived(message("/other", other.toByteArray()));
        // The DataMap in use defines no equals, so the store before and after the "/other" message
        // is compared through toString.
        assertEquals(merged.toString(), StoredConfig.read().toString());
    }

    @Test
    public void weatherMessagesReachOnlyTheHandheldListenerWhichDropsThem() {
        // Exactly two of the app's services must accept the config path.
        assertEquals(2, listenersFor(DigitalWatchFaceUtil.PATH_WITH_FEATURE).size());
        List<ResolveInfo> weather = listenersFor(DigitalWatchFaceUtil.WEATHER_CONCATENATION);
        assertEquals(1, weather.size());
        assertEquals(ListenerServiceFromHandheld.class.getName(), weather.get(0).serviceInfo.name);
        WearableListenerService handheld = Robolectric.setupService(ListenerServiceFromHandheld.class);
        // Both messages carry null data; this test has no assertion, so it passes as long as
        // neither call throws.
        handheld.onMessageReceived(message("/weather-concatenation", null));
        handheld.onMessageReceived(message(DigitalWatchFaceUtil.WEATHER_STATUS_PATH, null));
    }
}
