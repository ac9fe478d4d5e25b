// Stand-in for the Wear support library's CanvasWatchFaceService: a WallpaperService whose engine
// draws through onDraw(Canvas, Rect) when invalidated and hears the minute tick.
package android.support.wearable.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class CanvasWatchFaceService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }

    public class Engine extends WallpaperService.Engine {
        private final BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onTimeTick();
            }
        };

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            registerReceiver(mTimeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(mTimeTickReceiver);
            super.onDestroy();
        }

        /** Called by the watch once a minute. */
        public void onTimeTick() {
        }

        /** Draws a frame on the surface, when the watch shows one. */
        public void invalidate() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    onDraw(canvas, holder.getSurfaceFrame());
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }
    }
}
