/*
 * Robolectric tests for the analog engine. One draws a 320 by 320 frame in chosen colours and
 * checks pixels on the face, at the hands' centre and in both halves. The other checks the text
 * infoText gives for each choice. The battery reading comes from a sticky broadcast that the test
 * sends itself. The static colours set here stay set after the test.
 */
package com.belrelia.kratoswatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnalogWatchFaceServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AnalogWatchFaceService.Engine createEngine() {
        return Robolectric.setupService(AnalogWatchFaceService.class).onCreateEngine();
    }

    /**
     * Because the broadcast is sticky, infoText's registerReceiver(null, ...) returns this intent;
     * for example, 87 of 100 shows as "87%".
     */
    private void sendBattery(int level, int scale) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsFaceHandsAndInfoInTheChosenColours() {
        AnalogWatchFaceService.faceColor = Color.rgb(0, 0, 80);
        AnalogWatchFaceService.fireColor = Color.rgb(255, 100, 0);
        AnalogWatchFaceService.textColor = Color.rgb(0, 255, 0);
        AnalogWatchFaceService.Engine engine = createEngine();
        assertSame(engine, AnalogWatchFaceService.engine);
        sendBattery(87, 100);
        // The left side keeps its default weekday, so with the battery on the right both halves
        // draw text.
        engine.rightString = context.getString(R.string.list_wear_battery);

        Bitmap frame = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        engine.onDraw(new Canvas(frame), new Rect(0, 0, 320, 320));

        // With 320 by 320 bounds the radius is 160 and the centre is 160,160. The corner lies
        // outside text and hands, and both round-capped hands start at the centre and are drawn
        // after the text.
        assertEquals(AnalogWatchFaceService.faceColor, frame.getPixel(2, 2));
        assertEquals(AnalogWatchFaceService.fireColor, frame.getPixel(160, 160));
        int[] pixels = new int[320 * 320];
        frame.getPixels(pixels, 0, 320, 0, 0, 320, 320);
        int leftText = 0;
        int rightText = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == AnalogWatchFaceService.textColor) {
                // Pixel i lies in column i % 320. The left info is centred at x 80 and the right
                // at x 240. Only exact colour matches count, so blended edge pixels are not
                // counted.
                if (i % 320 < 160) {
                    leftText++;
                } else {
                    rightText++;
                }
            }
        }
        assertTrue(leftText > 0 && rightText > 0);
    }

    @Test
    public void infoTextFollowsEachChoice() {
        AnalogWatchFaceService.Engine engine = createEngine();
        Calendar wednesday = Calendar.getInstance();
        // December 16 of that year is a Wednesday; the "Wed" check also needs an English default
        // locale, since infoText formats with Locale.getDefault().
        wednesday.set(2026, Calendar.DECEMBER, 16);

        assertEquals(context.getString(R.string.list_day), engine.leftString);
        assertEquals(context.getString(R.string.list_date), engine.rightString);
        assertEquals("16", engine.infoText(context.getString(R.string.list_date), wednesday));
        assertEquals("Wed", engine.infoText(context.getString(R.string.list_day), wednesday));
        // No battery broadcast has been sent in this test yet, so registerReceiver returns null
        // and the text is empty.
        assertEquals("", engine.infoText(context.getString(R.string.list_wear_battery), wednesday));
        sendBattery(50, 200);
        // 50 * 100 / 200 = 25, so the scale is divided out.
        assertEquals("25%", engine.infoText(context.getString(R.string.list_wear_battery), wednesday));
    }
}
