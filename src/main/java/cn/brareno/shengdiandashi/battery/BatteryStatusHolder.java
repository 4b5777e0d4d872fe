/*
 * Lazy singleton that stores nothing itself. getStatus reads through to BatteryStatusManager on
 * every call, so both always give the same status.
 */
package cn.brareno.shengdiandashi.battery;

import android.content.Context;

/**
 * Gives the last status that BatteryStatusManager holds, or null before any.
 */
public class BatteryStatusHolder {

    private static BatteryStatusHolder instance;

    public static synchronized BatteryStatusHolder getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryStatusHolder();
        }
        return instance;
    }

    public BatteryStatus getStatus() {
        return BatteryStatusManager.getInstance().getStatus();
    }
}
