/*
 * Holds fixed standby gains, in minutes, for each setting change as one shared instance; the
 * context argument plays no part in building it.
 */
package cn.brareno.shengdiandashi.power;

import android.content.Context;

/**
 * What each setting costs: minutes of standby at a full battery that a change gains.
 */
public class PowerConsumption {

    private static PowerConsumption instance;

    /** Minutes gained by lowering the brightness from full to none. */
    public final float brightnessFactor = 120;
    /** A screen-off time at or above this (ms) counts as long. */
    public final int screenTimeoutThreshold = 60000;
    /**
     * This and the values below are minutes gained by a short screen-off time or by the change
     * each name describes.
     */
    public final int screenTimeoutSaving = 60;
    public final int vibrateSaving = 10;
    public final int silentSaving = 10;
    public final int gprsSaving = 90;
    public final int wifiSaving = 60;
    public final int bluetoothSaving = 30;
    public final int autoSyncSaving = 30;

    public static synchronized PowerConsumption getInstance(Context context) {
        if (instance == null) {
            instance = new PowerConsumption();
        }
        return instance;
    }
}
