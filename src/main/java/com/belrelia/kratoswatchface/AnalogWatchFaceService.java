package com.belrelia.kratoswatchface;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.support.wearable.watchface.CanvasWatchFaceService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Analog watch face: hour and minute hands in fireColor on faceColor, with the left and right info
 * in textColor. The config screen sets the static colours and the engine's info choices directly.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /** Start at the values the config screen fills in for missing keys. */
    public static int faceColor = Color.rgb(0, 0, 0);
    public static int fireColor = Color.rgb(255, 255, 200);
    public static int textColor = Color.rgb(255, 255, 200);

    /** The engine that the watch created last. */
    public static Engine engine;

    @Override
    public Engine onCreateEngine() {
        engine = new Engine();
        return engine;
    }

    public class Engine extends CanvasWatchFaceService.Engine {
        /** Each holds one of the strings list_date, list_day and list_wear_battery. */
        public String leftString = getString(R.string.list_day);
        public String rightString = getString(R.string.list_date);

        private final Paint mHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Engine() {
            mHandPaint.setStrokeCap(Paint.Cap.ROUND);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            Calendar now = Calendar.getInstance();
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;

            canvas.drawColor(faceColor);

            mTextPaint.setColor(textColor);
            mTextPaint.setTextSize(radius / 6);
            float textY = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(infoText(leftString, now), centerX - radius / 2, textY, mTextPaint);
            canvas.drawText(infoText(rightString, now), centerX + radius / 2, textY, mTextPaint);

            float minutes = now.get(Calendar.MINUTE);
            float hours = now.get(Calendar.HOUR) + minutes / 60;
            mHandPaint.setColor(fireColor);
            mHandPaint.setStrokeWidth(radius / 15);
            drawHand(canvas, centerX, centerY, hours * 30, radius * 0.5f);
            mHandPaint.setStrokeWidth(radius / 25);
            drawHand(canvas, centerX, centerY, minutes * 6, radius * 0.8f);
        }

        private void drawHand(Canvas canvas, float centerX, float centerY, float degrees,
                              float length) {
            canvas.save();
            canvas.rotate(degrees, centerX, centerY);
            canvas.drawLine(centerX, centerY, centerX, centerY - length, mHandPaint);
            canvas.restore();
        }

        /**
         * The info for one of the three choices: the day of the month, the weekday, or the
         * battery percent from the sticky ACTION_BATTERY_CHANGED intent. Anything else shows
         * nothing, as does the battery before the watch has reported it.
         */
        String infoText(String choice, Calendar now) {
            if (choice.equals(getString(R.string.list_date))) {
                return String.valueOf(now.get(Calendar.DAY_OF_MONTH));
            }
            if (choice.equals(getString(R.string.list_day))) {
                return new SimpleDateFormat("EEE", Locale.getDefault()).format(now.getTime());
            }
            if (choice.equals(getString(R.string.list_wear_battery))) {
                Intent battery = registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery != null) {
                    int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    return level * 100 / scale + "%";
                }
            }
            return "";
        }
    }
}
