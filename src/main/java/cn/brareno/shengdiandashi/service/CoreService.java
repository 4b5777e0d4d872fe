/*
 * Background service whose only job is to hold two receivers for as long as it lives.
 * Battery-change broadcasts go to BatteryReceiver, and plug and unplug broadcasts go to
 * PowerReceiver. Binding is not supported.
 */
package cn.brareno.shengdiandashi.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import cn.brareno.shengdiandashi.broad.BatteryReceiver;
import cn.brareno.shengdiandashi.broad.PowerReceiver;

/**
 * Listens to the battery and plug broadcasts while it runs.
 */
public class CoreService extends Service {

    private BatteryReceiver batteryReceiver;
    private PowerReceiver powerReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        batteryReceiver = new BatteryReceiver();
        // Battery-change broadcasts reach only receivers registered at runtime, so this has to be
        // done in code.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        IntentFilter powerFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        powerReceiver = new PowerReceiver();
        registerReceiver(powerReceiver, powerFilter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy so neither receiver outlives the service.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(powerReceiver);
        super.onDestroy();
    }
}
