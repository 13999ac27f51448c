/*
 * Describes which input features a mobile game controller has, as twelve optional Boolean flags,
 * and turns them into a JSON object. The flags are fixed at construction and written out by
 * toJSONObject, each under a key held in a matching static field. Those key fields are filled by
 * initKeys, which the static initializer calls when the class loads, so every key is set before
 * any instance can be serialized. The JSON starts from whatever the superclass supplies and gains
 * one entry per flag.
 */
package com.netflix.cl.model.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains various fields which can be used to describe controller characteristics for a mobile game controller event.
 */
public class ControllerCharacteristics extends Data {
    /**
     * Static key names shared by every instance; each pairs with the same-named Boolean flag below
     * and is assigned in initKeys.
     */
    static String triggerLeftKey;
    static String dPadKey;
    static String menuHomeButtonKey;
    static String microphoneKey;
    static String bumperRightKey;
    static String gyrometerKey;
    static String joystickRightKey;
    static String hapticsKey;
    static String joystickLeftKey;
    static String triggerRightKey;
    static String buttonSetKey;
    static String bumperLeftKey;

    /**
     * Boxed Booleans, so each flag can hold null as well as true or false; the constructor accepts
     * null for every one of them.
     */
    private Boolean buttonSet;
    private Boolean dPad;
    private Boolean bumperLeft;
    private Boolean gyrometer;
    private Boolean triggerRight;
    private Boolean bumperRight;
    private Boolean joystickRight;
    private Boolean haptics;
    private Boolean joystickLeft;
    private Boolean triggerLeft;
    private Boolean menuHomeButton;
    private Boolean microphone;
    /**
     * Sets all twelve key fields; with clear true it first runs itself with false and then assigns
     * every key again, so both paths end with the same values.
     */
    public static void initKeys(boolean clear) {
        if (clear) {
            initKeys(false);
        }
        joystickLeftKey = AppTamperingType.knq("");
        triggerRightKey = AppTamperingType.knq("");
        menuHomeButtonKey = AppTamperingType.knq("");
        joystickRightKey = AppTamperingType.knq("");
        bumperLeftKey = AppTamperingType.knq("");
        hapticsKey = AppTamperingType.knq("");
        triggerLeftKey = AppTamperingType.knq("");
        dPadKey = AppTamperingType.knq("");
        buttonSetKey = AppTamperingType.knq("");
        gyrometerKey = AppTamperingType.knq("");
        bumperRightKey = AppTamperingType.knq("");
        microphoneKey = AppTamperingType.knq("");
    }

    static {
        // Runs once when the class loads, so the keys exist before toJSONObject reads them.
        initKeys(false);
    }


    /**
     * Stores each argument as given, with no checks; the parameter order matches the field order,
     * from buttonSet first to microphone last.
     */
    public ControllerCharacteristics(@Nullable Boolean buttonSet, @Nullable Boolean dPad, @Nullable Boolean bumperLeft, @Nullable Boolean gyrometer, @Nullable Boolean triggerRight, @Nullable Boolean bumperRight, @Nullable Boolean joystickRight, @Nullable Boolean haptics, @Nullable Boolean joystickLeft, @Nullable Boolean triggerLeft, @Nullable Boolean menuHomeButton, @Nullable Boolean microphone) {
        super();
        this.buttonSet = buttonSet;
        this.dPad = dPad;
        this.bumperLeft = bumperLeft;
        this.gyrometer = gyrometer;
        this.triggerRight = triggerRight;
        this.bumperRight = bumperRight;
        this.joystickRight = joystickRight;
        this.haptics = haptics;
        this.joystickLeft = joystickLeft;
        this.triggerLeft = triggerLeft;
        this.menuHomeButton = menuHomeButton;
        this.microphone = microphone;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // Begins from the superclass's JSON so its entries are kept, then hands each flag with its
        // static key to ExtCLUtils, in the same order as the constructor's parameters.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addObjectToJson(object, buttonSetKey, this.buttonSet);
        ExtCLUtils.addObjectToJson(object, dPadKey, this.dPad);
        ExtCLUtils.addObjectToJson(object, bumperLeftKey, this.bumperLeft);
        ExtCLUtils.addObjectToJson(object, gyrometerKey, this.gyrometer);
        ExtCLUtils.addObjectToJson(object, triggerRightKey, this.triggerRight);
        ExtCLUtils.addObjectToJson(object, bumperRightKey, this.bumperRight);
        ExtCLUtils.addObjectToJson(object, joystickRightKey, this.joystickRight);
        ExtCLUtils.addObjectToJson(object, hapticsKey, this.haptics);
        ExtCLUtils.addObjectToJson(object, joystickLeftKey, this.joystickLeft);
        ExtCLUtils.addObjectToJson(object, triggerLeftKey, this.triggerLeft);
        ExtCLUtils.addObjectToJson(object, menuHomeButtonKey, this.menuHomeButton);
        ExtCLUtils.addObjectToJson(object, microphoneKey, this.microphone);
        return object;
    }
}
