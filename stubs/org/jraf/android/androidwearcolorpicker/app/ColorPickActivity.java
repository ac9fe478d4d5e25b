// Stand-in for the colour picker library's ColorPickActivity: a grid of colours (the old one
// first, then hues in three shades, then greys); the one tapped is returned as the result.
package org.jraf.android.androidwearcolorpicker.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows 41 swatches in rows of four inside a ScrollView, each row a fifth of the screen width
 * tall; backing out sets no result, which leaves the platform's RESULT_CANCELED.
 */
public class ColorPickActivity extends Activity {
    private static final String EXTRA_OLD_COLOR = "EXTRA_OLD_COLOR";
    private static final String EXTRA_PICKED_COLOR = "EXTRA_PICKED_COLOR";
    private static final int COLUMNS = 4;
    /** Saturation and value of each shade: full, dark, light. */
    private static final float[][] SHADES = {{1f, 1f}, {1f, .5f}, {.4f, 1f}};

    public static class IntentBuilder {
        private int mOldColor = Color.WHITE;

        public IntentBuilder oldColor(int oldColor) {
            mOldColor = oldColor;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, ColorPickActivity.class).putExtra(EXTRA_OLD_COLOR, mOldColor);
        }
    }

    public static int getPickedColor(Intent data) {
        return data.getIntExtra(EXTRA_PICKED_COLOR, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Integer> colors = new ArrayList<>();
        colors.add(getIntent().getIntExtra(EXTRA_OLD_COLOR, Color.WHITE));
        for (int hue = 0; hue < 360; hue += 30) {
            for (float[] shade : SHADES) {
                colors.add(Color.HSVToColor(new float[] {hue, shade[0], shade[1]}));
            }
        }
        colors.add(Color.WHITE);
        colors.add(Color.LTGRAY);
        colors.add(Color.DKGRAY);
        colors.add(Color.BLACK);

        int size = getResources().getDisplayMetrics().widthPixels / (COLUMNS + 1);
        LinearLayout grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < colors.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(this);
                grid.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, size);
            }
            final int color = colors.get(i);
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PICKED_COLOR, color));
                    finish();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            params.setMargins(2, 2, 2, 2);
            row.addView(swatch, params);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        setContentView(scroll);
    }
}
