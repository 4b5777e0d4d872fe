/*
 * Thin static wrappers over Settings.System, AudioManager, TelephonyManager, WifiManager,
 * BluetoothAdapter and the master sync switch. When a setting is missing, getters fall back to
 * defaults: manual brightness mode, brightness 255, a 60000 ms screen-off time and
 * vibrate-when-ringing 0. Nothing is cached, so every getter reads the current system value and
 * every setter writes straight through.
 */
package cn.brareno.shengdiandashi.power;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Reads and writes the system settings that the power modes and the optimizer change.
 */
public class SystemSettings {

    public static boolean isAutoBrightness(Context context) {
        // A missing mode reads as manual, so this returns false in that case.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void startAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /** Brightness 0..255. */
    public static int getBrightness(Context context) {
        // A missing setting reads as 255, full brightness.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Applies the brightness to the given activity's window at once. */
    public static void setBrightness(Context context, int brightness) {
        // Only an Activity has a window to change; any other context makes this a no-op. The
        // system setting is left alone here (saveBrightness writes that).
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // Window brightness is a 0..1 fraction; for example, 128 becomes about 0.502.
            lp.screenBrightness = brightness / 255f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static void saveBrightness(Context context, int brightness) {
        // Stores the system-wide value, unlike setBrightness, which affects a single window.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static int toBrightnessPercent(int brightness) {
        // Integer division truncates: 128 gives 12800/255 = 50, and 255 gives 100.
        return brightness * 100 / 255;
    }

    public static float brightnessDiffRatio(int diff) {
        // Fraction of the full range; for example, a drop of 51 gives 0.2.
        return diff / 255f;
    }

    /** Screen-off time in ms. */
    public static int getScreenOffTimeout(Context context) {
        // A missing setting reads as 60000 ms.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    public static void setScreenOffTimeout(Context context, int timeout) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isSilent(Context context) {
        // Any mode other than normal returns true, so vibrate mode counts as silent too.
        return audio(context).getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    public static boolean isVibrateOn(Context context) {
        // True in vibrate mode or when vibrate-when-ringing is 1; a missing setting reads as 0.
        return audio(context).getRingerMode() == AudioManager.RINGER_MODE_VIBRATE
                || Settings.System.getInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0) == 1;
    }

    /** Muted rings vibrate when vibrate is on, else stay silent; unmuted rings ring, and vibrate too when it is on. */
    public static void setRingerMode(Context context, boolean mute, boolean vibrate) {
        // Worked cases: mute=true with vibrate=false gives SILENT; mute=false with vibrate=true
        // gives NORMAL with vibrate-when-ringing set to 1.
        int mode = AudioManager.RINGER_MODE_NORMAL;
        if (mute) {
            mode = vibrate ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT;
        }
        audio(context).setRingerMode(mode);
        // Written in every case, so the vibrate flag also decides whether rings in normal mode
        // vibrate.
        Settings.System.putInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, vibrate ? 1 : 0);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isMobileDataEnabled(Context context) {
        return telephony(context).isDataEnabled();
    }

    @SuppressWarnings("deprecation")
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        telephony(context).setDataEnabled(enabled);
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled(Context context) {
        return wifi(context).isWifiEnabled();
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        wifi(context).setWifiEnabled(enabled);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter and reads as off.
        return adapter != null && adapter.isEnabled();
    }

    /** Turns Bluetooth off when it is on, and on when it is off. */
    public static void toggleBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter there is nothing to toggle.
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            adapter.disable();
        } else {
            adapter.enable();
        }
    }

    public static boolean isAutoSyncEnabled() {
        // This is the master auto-sync switch covering all accounts.
        return ContentResolver.getMasterSyncAutomatically();
    }

    public static void setAutoSyncEnabled(boolean enabled) {
        ContentResolver.setMasterSyncAutomatically(enabled);
    }
}
