/*
 * Robolectric tests for the config activity. The activity is opened the way the watch face picker
 * opens it, through the meta-data on AnalogWatchFaceService. Opening it must fill missing config
 * keys with defaults, keep present keys, check the matching radio buttons and copy stored colours
 * into the service's static fields. Radio clicks must set the live engine's left or right info and
 * only that stored key. Colour buttons start ColorPickActivity for a result, seeded with the
 * current colour; a picked colour goes to the static field, the activity's old colour and the
 * store, while a cancel changes nothing. The tests share static state: the stored config, the
 * colours and AnalogWatchFaceService.engine.
 */
package com.belrelia.kratoswatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RadioButton;

import com.google.android.gms.wearable.DataMap;

import org.jraf.android.androidwearcolorpicker.app.ColorPickActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceWearableConfigActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creating the engine first gives the activity an AnalogWatchFaceService.engine to write
     * choices into. The store is emptied because stored data items are kept in static memory.
     */
    @Before
    public void startFaceWithEmptyStore() {
        Robolectric.setupService(AnalogWatchFaceService.class).onCreateEngine();
        StoredConfig.replace(new DataMap());
    }

    /** Opens the config screen the way the watch face picker does: by the face's meta-data. */
    private Activity open() throws Exception {
        PackageManager pm = context.getPackageManager();
        String action = pm.getServiceInfo(new ComponentName(context, AnalogWatchFaceService.class),
                PackageManager.GET_META_DATA).metaData.getString(
                "com.google.android.wearable.watchface.wearableConfigurationAction");
        Intent intent = new Intent(action).setPackage(context.getPackageName()).addCategory(
                "com.google.android.wearable.watchface.category.WEARABLE_CONFIGURATION");
        ResolveInfo found = pm.resolveActivity(intent, 0);
        assertEquals(DigitalWatchFaceWearableConfigActivity.class.getName(), found.activityInfo.name);
        return Robolectric.buildActivity(DigitalWatchFaceWearableConfigActivity.class, intent)
                .setup().get();
    }

    /**
     * The id must belong to a RadioButton, or the cast fails.
     */
    private boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void emptyStoreGetsDefaultsAndDefaultButtonsAreChecked() throws Exception {
        Activity activity = open();

        DataMap stored = StoredConfig.read();
        // These defaults equal the starting values of AnalogWatchFaceService's colours and of the
        // engine's info strings.
        assertEquals(context.getString(R.string.list_day), stored.getString(DigitalWatchFaceUtil.LEFT_TOGGLE));
        assertEquals(context.getString(R.string.list_date), stored.getString(DigitalWatchFaceUtil.RIGHT_TOGGLE));
        assertEquals(Color.rgb(0, 0, 0), stored.getInt(DigitalWatchFaceUtil.FACE_COLOR));
        assertEquals(Color.rgb(255, 255, 200), stored.getInt(DigitalWatchFaceUtil.FIRE_COLOR));
        assertEquals(Color.rgb(255, 255, 200), stored.getInt(DigitalWatchFaceUtil.TEXT_COLOR));
        // radiotwofps stands for the weekday on the left and radioonefps2 for the date on the
        // right.
        assertTrue(checked(activity, R.id.radiotwofps));
        assertTrue(checked(activity, R.id.radioonefps2));

        View content = activity.findViewById(R.id.content);
        // With empty insets the start padding must equal the content_padding_start resource, so
        // zero insets add no padding.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.content_padding_start),
                content.getPaddingStart());
    }

    @Test
    public void storedValuesAreKeptAndShownAndAnUnknownToggleChecksTheFirstButton() throws Exception {
        DataMap config = new DataMap();
        config.putString(DigitalWatchFaceUtil.LEFT_TOGGLE, context.getString(R.string.list_wear_battery));
        // "Moon phase" matches no choice. It must stay in the store unchanged while the right
        // group checks radioonefps2, its first button.
        config.putString(DigitalWatchFaceUtil.RIGHT_TOGGLE, "Moon phase");
        config.putInt(DigitalWatchFaceUtil.FACE_COLOR, Color.BLUE);
        config.putInt(DigitalWatchFaceUtil.FIRE_COLOR, Color.RED);
        // TEXT_COLOR is left out, so opening must fill it with the default while keeping the three
        // given keys.
        StoredConfig.replace(config);

        Activity activity = open();

        DataMap stored = StoredConfig.read();
        assertEquals(context.getString(R.string.list_wear_battery), stored.getString(DigitalWatchFaceUtil.LEFT_TOGGLE));
        assertEquals("Moon phase", stored.getString(DigitalWatchFaceUtil.RIGHT_TOGGLE));
        assertEquals(Color.BLUE, stored.getInt(DigitalWatchFaceUtil.FACE_COLOR));
        assertEquals(Color.rgb(255, 255, 200), stored.getInt(DigitalWatchFaceUtil.TEXT_COLOR));
        assertTrue(checked(activity, R.id.radiothreefps));
        assertFalse(checked(activity, R.id.radiotwofps));
        assertTrue(checked(activity, R.id.radioonefps2));
        // Opening copies the stored colours into the service's static fields.
        assertEquals(Color.BLUE, AnalogWatchFaceService.faceColor);
        assertEquals(Color.RED, AnalogWatchFaceService.fireColor);
    }

    @Test
    public void leftAndRightChoicesSetEngineAndTheirStoredKeyOnly() throws Exception {
        Activity activity = open();

        // radiothreefps picks the battery on the left and radiotwofps2 the weekday on the right.
        activity.findViewById(R.id.radiothreefps).performClick();
        activity.findViewById(R.id.radiotwofps2).performClick();

        String battery = context.getString(R.string.list_wear_battery);
        String day = context.getString(R.string.list_day);
        assertEquals(battery, AnalogWatchFaceService.engine.leftString);
        assertEquals(day, AnalogWatchFaceService.engine.rightString);
        DataMap stored = StoredConfig.read();
        assertEquals(battery, stored.getString(DigitalWatchFaceUtil.LEFT_TOGGLE));
        assertEquals(day, stored.getString(DigitalWatchFaceUtil.RIGHT_TOGGLE));
        // The colour keys still hold the defaults that opening wrote, so each click wrote only its
        // own key.
        assertEquals(Color.rgb(0, 0, 0), stored.getInt(DigitalWatchFaceUtil.FACE_COLOR));
        assertEquals(Color.rgb(255, 255, 200), stored.getInt(DigitalWatchFaceUtil.FIRE_COLOR));
    }

    /**
     * Clicks the colour button, checks that the picker shows the seed colour first, taps the
     * swatch at the index, hands the picker's result back, and returns the colour tapped.
     */
    private int pick(Activity activity, int buttonId, int seed, int swatch) {
        activity.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ColorPickActivity.class, request.intent).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup grid = (ViewGroup) scroll.getChildAt(0);
        View tapped = ((ViewGroup) grid.getChildAt(swatch / 4)).getChildAt(swatch % 4);
        View first = ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        assertEquals(seed, ((ColorDrawable) first.getBackground()).getColor());
        tapped.performClick();
        // The picker was built apart from the config activity, so its result code and intent are
        // handed back by hand to the config activity's result handling.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        return ((ColorDrawable) tapped.getBackground()).getColor();
    }

    @Test
    public void pickedFaceColourIsAppliedAndStoredAndCancelChangesNothing() throws Exception {
        DataMap config = new DataMap();
        config.putInt(DigitalWatchFaceUtil.FACE_COLOR, Color.BLUE);
        StoredConfig.replace(config);
        Activity activity = open();

        // The seed is the stored blue, and the test expects swatch 1 to be red.
        int picked = pick(activity, R.id.button1, Color.BLUE, 1);

        assertEquals(Color.RED, picked);
        assertEquals(picked, AnalogWatchFaceService.faceColor);
        assertEquals(picked, DigitalWatchFaceWearableConfigActivity.oldFaceColor);
        assertEquals(picked, StoredConfig.read().getInt(DigitalWatchFaceUtil.FACE_COLOR));

        activity.findViewById(R.id.button1).performClick();
        Intent toPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel with no intent must leave the picked colour in the static field, in
        // oldFaceColor and in the store.
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_CANCELED, null);
        assertEquals(picked, AnalogWatchFaceService.faceColor);
        assertEquals(picked, DigitalWatchFaceWearableConfigActivity.oldFaceColor);
        assertEquals(picked, StoredConfig.read().getInt(DigitalWatchFaceUtil.FACE_COLOR));
    }

    @Test
    public void fireAndTextButtonsSetTheirOwnColour() throws Exception {
        Activity activity = open();
        // Both seeds are the default, since the store started empty; swatch 4 is row 1, column 0.
        int fire = pick(activity, R.id.button2, Color.rgb(255, 255, 200), 4);
        int text = pick(activity, R.id.button3, Color.rgb(255, 255, 200), 7);

        DataMap stored = StoredConfig.read();
        assertEquals(fire, AnalogWatchFaceService.fireColor);
        assertEquals(fire, DigitalWatchFaceWearableConfigActivity.oldFireColor);
        assertEquals(fire, stored.getInt(DigitalWatchFaceUtil.FIRE_COLOR));
        assertEquals(text, AnalogWatchFaceService.textColor);
        assertEquals(text, DigitalWatchFaceWearableConfigActivity.oldTextColor);
        assertEquals(text, stored.getInt(DigitalWatchFaceUtil.TEXT_COLOR));
        // The face colour stays at its default, so each button writes only its own key.
        assertEquals(Color.rgb(0, 0, 0), stored.getInt(DigitalWatchFaceUtil.FACE_COLOR));
    }
}
