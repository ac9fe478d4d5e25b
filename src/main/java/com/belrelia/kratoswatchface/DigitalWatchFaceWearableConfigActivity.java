/*
 * On-watch settings screen for the face, fire and text colors and for what the left and right
 * slots show. Each choice is applied at once to static fields of AnalogWatchFaceService or its
 * engine, and the changed key is also merged into the shared config DataItem through
 * DigitalWatchFaceUtil. The GoogleApiClient connects in onStart and disconnects in onStop. On each
 * connect, the screen reads the stored config, fills in defaults for missing keys, writes the
 * config back, and pushes the stored values into the radio buttons and the service's color fields.
 * Color picks go out to ColorPickActivity and come back in onActivityResult, routed by request
 * code.
 */
package com.belrelia.kratoswatchface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.wearable.view.BoxInsetLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RadioButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.jraf.android.androidwearcolorpicker.app.ColorPickActivity;

public class DigitalWatchFaceWearableConfigActivity extends Activity {

    private static final String TAG = "DigitalWatchFaceConfig";
    /**
     * These record the last picked color for each slot and are written in onActivityResult after a
     * pick.
     */
    public static int oldFaceColor = Color.rgb(0, 0, 0);
    public static int oldFireColor = Color.rgb(255, 168, 0);
    public static int oldTextColor = Color.rgb(255, 168, 0);


    /**
     * Opens the color picker seeded with the service's current face color; the pick returns to
     * onActivityResult under REQUEST_FACE_COLOR.
     */
    public void button1(View view) {
        Intent i = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.faceColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(i, REQUEST_FACE_COLOR);
    }

    /**
     * Same flow as button1, for the fire color under REQUEST_FIRE_COLOR.
     */
    public void button2(View view) {
        Intent i = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.fireColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(i, REQUEST_FIRE_COLOR);
    }

    /**
     * Same flow as button1, for the text color under REQUEST_TEXT_COLOR.
     */
    public void button3(View view) {
        Intent i = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.textColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(i, REQUEST_TEXT_COLOR);
    }

    /**
     * The switch in onActivityResult routes on these codes, so they must stay distinct from each
     * other.
     */
    public static final int REQUEST_FACE_COLOR = 1000;
    public static final int REQUEST_FIRE_COLOR = 1001;
    public static final int REQUEST_TEXT_COLOR = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int pickedColor;

        switch (requestCode) {
            case REQUEST_FACE_COLOR: {
                // Any result other than RESULT_CANCELED, including RESULT_OK, is treated as a pick
                // and read from data.
                if (resultCode != Activity.RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    // The service field is set first so the face can show the color at once; the
                    // DataItem write that follows is async.
                    AnalogWatchFaceService.faceColor = pickedColor;
                    oldFaceColor = pickedColor;
                    // Only this one key is sent, and the merge keeps the other stored keys.
                    updateConfigDataItemColor(pickedColor, DigitalWatchFaceUtil.FACE_COLOR);
                    Log.d(null, "pickedColor=" + Integer.toHexString(pickedColor));
                }
                break;
            }
            case REQUEST_FIRE_COLOR: {
                if (resultCode != Activity.RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    AnalogWatchFaceService.fireColor = pickedColor;
                    oldFireColor = pickedColor;
                    updateConfigDataItemColor(pickedColor, DigitalWatchFaceUtil.FIRE_COLOR);
                    Log.d(null, "pickedFColor=" + Integer.toHexString(pickedColor));
                }
                break;
            }
            case REQUEST_TEXT_COLOR: {
                if (resultCode != Activity.RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    AnalogWatchFaceService.textColor = pickedColor;
                    oldTextColor = pickedColor;
                    updateConfigDataItemColor(pickedColor, DigitalWatchFaceUtil.TEXT_COLOR);
                    Log.d(null, "pickedTColor=" + Integer.toHexString(pickedColor));
                }
                break;
            }
        }
    }


    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_digital_config);

        // Set to match this screen's layout.
        BoxInsetLayout content = findViewById(R.id.content);
        content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Round screens keep their padding as is; on square screens the start padding is
                // set from content_padding_start and the other three sides keep their current
                // values.
                if (!insets.isRound()) {
                    v.setPaddingRelative(
                            getResources().getDimensionPixelSize(R.dimen.content_padding_start),
                            v.getPaddingTop(),
                            v.getPaddingEnd(),
                            v.getPaddingBottom());
                }
                // The insets still go through the view's own handling after the padding change.
                return v.onApplyWindowInsets(insets);
            }
        });

        // Initialize the Data Layer.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override  // GoogleApiClient.ConnectionCallbacks
                    public void onConnected(Bundle connectionHint) {
                        Log.d(TAG, "onConnected: " + connectionHint);
                        // This runs on every successful connect, so the stored config is read and
                        // written back each time the screen starts.
                        updateConfigDataItemAndUiOnStartup();
                    }

                    @Override  // GoogleApiClient.ConnectionCallbacks
                    public void onConnectionSuspended(int cause) {
                        Log.d(TAG, "onConnectionSuspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override  // GoogleApiClient.OnConnectionFailedListener
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.d(TAG, "onConnectionFailed: " + result);
                    }
                })
                .addApi(Wearable.API)
                .build();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // connect is async; the startup sync starts only from onConnected.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Disconnects only a live client; a client that never connected is left as it is.
        if (null != mGoogleApiClient && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }


    public void onToggleClicked(View view) {

    }

    /**
     * The engine gets the string resource, but the radio button's visible text is what gets
     * stored. On restore, checkLeftToggleButton compares the stored text with the same
     * resources. The button labels must therefore equal list_date, list_day and list_wear_battery,
     * or restore falls back to the first button.
     */
    public void onToggleClickedfpsOne(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.leftString = getResources().getString(R.string.list_date);
        updateConfigDataItemLeft(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);
    }

    public void onToggleClickedfpsTwo(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.leftString = getResources().getString(R.string.list_day);
        updateConfigDataItemLeft(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);
    }

    public void onToggleClickedfpsThree(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.leftString = getResources().getString(R.string.list_wear_battery);
        updateConfigDataItemLeft(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);

    }

    /**
     * The three right-hand handlers mirror the left ones, setting the engine's rightString and
     * storing under RIGHT_TOGGLE; checkRightToggleButton restores them.
     */
    public void onToggleClickedfpsOne2(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.rightString = getResources().getString(R.string.list_date);
        updateConfigDataItemRight(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);
    }

    public void onToggleClickedfpsTwo2(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.rightString = getResources().getString(R.string.list_day);
        updateConfigDataItemRight(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);
    }

    public void onToggleClickedfpsThree2(View view) {
        RadioButton button = (RadioButton) view;
        AnalogWatchFaceService.engine.rightString = getResources().getString(R.string.list_wear_battery);
        updateConfigDataItemRight(button.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + button);

    }


    /**
     * Fetches the stored config, fills defaults, writes it back and then updates the UI, all
     * inside the fetch callback; if the fetch fails, none of it happens.
     */
    private void updateConfigDataItemAndUiOnStartup() {
        DigitalWatchFaceUtil.fetchConfigDataMap(mGoogleApiClient,
                new DigitalWatchFaceUtil.FetchConfigDataMapCallback() {
                    @Override
                    public void onConfigDataMapFetched(DataMap startupConfig) {
                        // If the DataItem hasn't been created yet or some keys are missing,
                        // use the default values.
                        setDefaultValuesForMissingConfigKeys(startupConfig);
                        // The config is written back even when nothing was missing, so afterwards
                        // the item holds all five keys.
                        DigitalWatchFaceUtil.putConfigDataItem(mGoogleApiClient, startupConfig);
                        // The UI is updated from the local map straight away, without waiting for
                        // the write's result.
                        updateUiForConfigDataMap(startupConfig);
                    }
                }
        );
    }

    /**
     * Defaults: left slot shows list_day, right slot shows list_date, face is black, and fire and
     * text are rgb(255, 255, 200). Stored values are never replaced.
     */
    private void setDefaultValuesForMissingConfigKeys(DataMap config) {

        addLeftToggleIfMissing(config, DigitalWatchFaceUtil.LEFT_TOGGLE, getResources().getString(R.string.list_day));
        addRightToggleIfMissing(config, DigitalWatchFaceUtil.RIGHT_TOGGLE, getResources().getString(R.string.list_date));
        addFaceColorIfMissing(config, DigitalWatchFaceUtil.FACE_COLOR, Color.rgb(0, 0, 0));
        addFireOrTextColorIfMissing(config, DigitalWatchFaceUtil.FIRE_COLOR, Color.rgb(255, 255, 200));
        addFireOrTextColorIfMissing(config, DigitalWatchFaceUtil.TEXT_COLOR, Color.rgb(255, 255, 200));
    }

    private void addFaceColorIfMissing(DataMap config, String key, int color) {
        // Only an absent key is filled, so a stored value of 0, which is opaque-less black, is
        // kept as set.
        if (!config.containsKey(key)) {
            config.putInt(key, color);
        }
    }

    private void addFireOrTextColorIfMissing(DataMap config, String key, int color) {
        if (!config.containsKey(key)) {
            config.putInt(key, color);
        }
    }


    private void addLeftToggleIfMissing(DataMap config, String key, String value) {
        if (!config.containsKey(key)) {
            config.putString(key, value);
        }
    }

    private void addRightToggleIfMissing(DataMap config, String key, String value) {
        if (!config.containsKey(key)) {
            config.putString(key, value);
        }
    }

    private void addWeatherKeyIfMissing(DataMap config, String key, int value) {
        if (!config.containsKey(key)) {
            config.putInt(key, value);
            Log.d(null, "WEATHER KEY MISSING KEY: " + key + ", VALUE: " + value);
        }
    }

    private void updateUiForConfigDataMap(final DataMap config) {

        // Each key matches at most one branch, and keys other than these five are passed over.
        for (String key : config.keySet()) {
            Log.d(null, "KEYLIST: " + key);
            if (!config.containsKey(key) || key == null) {
                continue;
            }

            if (key.equals(DigitalWatchFaceUtil.LEFT_TOGGLE)) {
                updateUiForKeyLeft(key, config.getString(key));
            }

            if (key.equals(DigitalWatchFaceUtil.RIGHT_TOGGLE)) {
                updateUiForKeyRight(key, config.getString(key));
            }

            if (key.equals(DigitalWatchFaceUtil.FACE_COLOR)) {
                // The color keys are read with getInt, which matches how the defaults and
                // updateConfigDataItemColor store them.
                updateUiForKeyFace(key, config.getInt(key));
            }
            if (key.equals(DigitalWatchFaceUtil.FIRE_COLOR)) {
                updateUiForKeyFire(key, config.getInt(key));
            }

            if (key.equals(DigitalWatchFaceUtil.TEXT_COLOR)) {
                updateUiForKeyText(key, config.getInt(key));
            }

        }
    }

    /**
     * Returns true when the key is RIGHT_TOGGLE; updateUiForConfigDataMap calls it only for that
     * key, so the false branch does not run from there.
     */
    private boolean updateUiForKeyRight(String configKey, String configValue) {
        if (configKey.equals(DigitalWatchFaceUtil.RIGHT_TOGGLE)) {
            checkRightToggleButton(configValue);
            Log.w(null, "setting " + DigitalWatchFaceUtil.RIGHT_TOGGLE + ": " + configValue);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }

    private boolean updateUiForKeyLeft(String configKey, String configValue) {
        if (configKey.equals(DigitalWatchFaceUtil.LEFT_TOGGLE)) {
            checkLeftToggleButton(configValue);
            Log.w(null, "setting " + DigitalWatchFaceUtil.LEFT_TOGGLE + ": " + configValue);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }

    private boolean updateUiForKeyFace(String configKey, int configValue) {
        if (configKey.equals(DigitalWatchFaceUtil.FACE_COLOR)) {
            setFaceColor(configValue);
            Log.w(null, "setting " + DigitalWatchFaceUtil.FACE_COLOR + ": " + configValue);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }

    private boolean updateUiForKeyFire(String configKey, int configValue) {
        if (configKey.equals(DigitalWatchFaceUtil.FIRE_COLOR)) {
            setFireColor(configValue);
            Log.w(null, "setting " + DigitalWatchFaceUtil.FIRE_COLOR + ": " + configValue);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }

    private boolean updateUiForKeyText(String configKey, int configValue) {
        if (configKey.equals(DigitalWatchFaceUtil.TEXT_COLOR)) {
            setTextColor(configValue);
            Log.w(null, "setting " + DigitalWatchFaceUtil.TEXT_COLOR + ": " + configValue);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }

    /**
     * All three buttons are cleared first so that only one ends up checked. A value matching none
     * of the three strings, for example a label changed after it was stored, checks the first
     * button.
     */
    private void checkRightToggleButton(String value) {
        RadioButton radioone = findViewById(R.id.radioonefps2);
        RadioButton radiotwo = findViewById(R.id.radiotwofps2);
        RadioButton radiothree = findViewById(R.id.radiothreefps2);
        radioone.setChecked(false);
        radiotwo.setChecked(false);
        radiothree.setChecked(false);

        // The stored value is compared with the current resource strings, so it only matches if it
        // was stored from text equal to those strings.
        if (value.equals(getResources().getString(R.string.list_date)))
            radioone.setChecked(true);
        else if (value.equals(getResources().getString(R.string.list_day)))
            radiotwo.setChecked(true);
        else if (value.equals(getResources().getString(R.string.list_wear_battery)))
            radiothree.setChecked(true);
        else
            radioone.setChecked(true);

    }

    /**
     * Left-slot version of checkRightToggleButton, with the same matching and the same fallback to
     * the first button.
     */
    private void checkLeftToggleButton(String value) {
        RadioButton radioone = findViewById(R.id.radioonefps);
        RadioButton radiotwo = findViewById(R.id.radiotwofps);
        RadioButton radiothree = findViewById(R.id.radiothreefps);
        radioone.setChecked(false);
        radiotwo.setChecked(false);
        radiothree.setChecked(false);

        if (value.equals(getResources().getString(R.string.list_date)))
            radioone.setChecked(true);
        else if (value.equals(getResources().getString(R.string.list_day)))
            radiotwo.setChecked(true);
        else if (value.equals(getResources().getString(R.string.list_wear_battery)))
            radiothree.setChecked(true);
        else
            radioone.setChecked(true);
    }

    /**
     * Sets only the service field; persisting the color is done separately by
     * updateConfigDataItemColor.
     */
    private void setFaceColor(int value) {
        AnalogWatchFaceService.faceColor = value;
    }

    private void setFireColor(int value) {
        AnalogWatchFaceService.fireColor = value;
    }

    private void setTextColor(int value) {
        AnalogWatchFaceService.textColor = value;
    }


    /**
     * Sends a one-key map; overwriteKeysInConfigDataMap merges it so the colors and the right
     * toggle stay as stored.
     */
    private void updateConfigDataItemLeft(final String value) {
        Log.d(null, "updateConfigDataItem: " + value);
        DataMap dataMap = new DataMap();
        dataMap.putString(DigitalWatchFaceUtil.LEFT_TOGGLE, value);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, dataMap);
    }

    private void updateConfigDataItemRight(final String value) {
        Log.d(null, "updateConfigDataItem: " + value);
        DataMap dataMap = new DataMap();
        dataMap.putString(DigitalWatchFaceUtil.RIGHT_TOGGLE, value);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, dataMap);
    }

    /**
     * The key chooses the slot (FACE_COLOR, FIRE_COLOR or TEXT_COLOR) and value is the packed ARGB
     * int from the picker.
     */
    private void updateConfigDataItemColor(int value, String key) {
        Log.d(null, "updateConfigDataItem: " + value);
        DataMap dataMap = new DataMap();
        dataMap.putInt(key, value);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, dataMap);

    }


}
