/*
 * Singleton that reads six device conditions into flags in refresh, turns the flags into a score
 * from 0 to 100, and changes settings for four of them. The protect provider and the installed
 * user apps feed both the drain list and the freezable list. Every optimize call ends with
 * refresh, so the getters and getScore always describe the device as last read. optimizeAll relies
 * on this when it checks each flag after the fix before it.
 */
package cn.brareno.shengdiandashi.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import cn.brareno.shengdiandashi.power.PowerConsumption;
import cn.brareno.shengdiandashi.power.SystemSettings;
import cn.brareno.shengdiandashi.util.AppInfo;
import cn.brareno.shengdiandashi.util.RunningProcessEntry;
import cn.brareno.shengdiandashi.util.SystemUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks six rows that drain the battery, scores them and fixes the ones it can.
 */
public class BatteryOptimizer {

    /**
     * Keys used by getItems.
     */
    public static final int ITEM_BRIGHTNESS = 257;
    public static final int ITEM_SCREEN_TIMEOUT = 258;
    /**
     * Keys accepted by optimize; any other value changes nothing but still runs refresh.
     */
    public static final int OPTIMIZE_DRAIN_APPS = 259;
    public static final int OPTIMIZE_WIFI = 260;
    public static final int OPTIMIZE_SCREEN_TIMEOUT = 261;
    public static final int OPTIMIZE_BRIGHTNESS = 263;

    static final String PROTECT_URI = "content://cn.brareno.shengdiandashi.provider.protectprovider/packagename";
    /**
     * Only the first line of this file is read, and it is trimmed.
     */
    static String cpuGovernorPath = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";

    private static BatteryOptimizer instance;

    private final Context context;
    /**
     * One entry per unprotected running package, rebuilt on every refresh.
     */
    private List<RunningProcessEntry> drainApps = new ArrayList<RunningProcessEntry>();
    private boolean wifiOptimized;
    private boolean brightnessOptimized;
    private boolean screenTimeoutTooLong;
    private boolean cpuOptimized;
    private boolean appsFrozen;

    public static class OptimumItem {
        public Object value;

        OptimumItem(Object value) {
            this.value = value;
        }
    }

    /**
     * One step of the progress animation: count units, with an optional text; last ends it.
     */
    public static class ProgressStep {
        public int count;
        public int textResId;
        public boolean last;
    }

    private BatteryOptimizer(Context context) {
        // Keeps the application context, so the singleton does not hold the activity that first
        // asked for it. The constructor runs refresh at once, so the first getInstance does the
        // full device read on the calling thread.
        this.context = context.getApplicationContext();
        refresh();
    }

    public static synchronized BatteryOptimizer getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryOptimizer(context);
        }
        return instance;
    }

    /**
     * The next getInstance builds a new instance and reads the device again.
     */
    public static synchronized void release() {
        instance = null;
    }

    public void refresh() {
        drainApps = readDrainApps();
        // Fails only when Wi-Fi is on but not connected; Wi-Fi off, or on and connected, passes.
        wifiOptimized = !(SystemSettings.isWifiEnabled(context) && !isWifiConnected());
        // Passes with automatic brightness, or with a manual level of 40 percent or less as
        // SystemSettings converts it.
        brightnessOptimized = SystemSettings.isAutoBrightness(context)
                || SystemSettings.toBrightnessPercent(SystemSettings.getBrightness(context)) <= 40;
        // Fails at or above the PowerConsumption threshold, so a timeout equal to it counts as too
        // long.
        screenTimeoutTooLong = SystemSettings.getScreenOffTimeout(context)
                >= PowerConsumption.getInstance(context).screenTimeoutThreshold;
        // An unreadable file gives null, which does not equal "performance", so the row passes.
        cpuOptimized = !"performance".equals(readGovernor());
        appsFrozen = getFreezableApps(context).isEmpty();
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    private static String readGovernor() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(cpuGovernorPath));
            try {
                String line = reader.readLine();
                // An empty file gives null, the same as a read failure.
                return line == null ? null : line.trim();
            } finally {
                // Closed in finally, so the reader is released even when readLine throws.
                reader.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Package names in the protect provider.
     */
    public static Set<String> getProtectedPackages(Context context) {
        Set<String> packages = new HashSet<String>();
        // Only the PackageName column is requested, so index 0 below is that column.
        Cursor cursor = context.getContentResolver().query(Uri.parse(PROTECT_URI),
                new String[] {"PackageName"}, null, null, null);
        // A null cursor gives an empty set, so every app counts as unprotected.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
            cursor.close();
        }
        return packages;
    }

    /**
     * Installed user apps other than this one that are not protected.
     */
    private static List<AppInfo> getUnprotectedApps(Context context) {
        Set<String> protectedPackages = getProtectedPackages(context);
        List<AppInfo> apps = new ArrayList<AppInfo>();
        List<AppInfo> installed = SystemUtils.getInstalledUserApps(context);
        if (installed != null) {
            for (AppInfo app : installed) {
                // The app's own package is never returned, so it is never frozen or killed.
                if (!app.getPackageName().equals(context.getPackageName())
                        && !protectedPackages.contains(app.getPackageName())) {
                    apps.add(app);
                }
            }
        }
        return apps;
    }

    /**
     * The unprotected user apps that are still enabled: the frozen row passes when there is none.
     */
    public static List<AppInfo> getFreezableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (AppInfo app : getUnprotectedApps(context)) {
            int setting = pm.getApplicationEnabledSetting(app.getPackageName());
            // Apps in the DEFAULT or ENABLED state are kept; either disabled state counts as
            // already frozen.
            if (setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                apps.add(app);
            }
        }
        return apps;
    }

    private List<RunningProcessEntry> readDrainApps() {
        // Keyed by package name, so a package spread over several processes gives one entry that
        // holds all of them.
        HashMap<String, RunningProcessEntry> entries = new HashMap<String, RunningProcessEntry>();
        HashMap<String, AppInfo> apps = new HashMap<String, AppInfo>();
        for (AppInfo app : getUnprotectedApps(context)) {
            apps.put(app.getPackageName(), app);
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Without a package list, the process name is tried as a package name.
                String[] packages = process.pkgList != null ? process.pkgList : new String[] {process.processName};
                for (String pkg : packages) {
                    AppInfo app = apps.get(pkg);
                    if (app == null) {
                        continue;
                    }
                    RunningProcessEntry entry = entries.get(pkg);
                    if (entry == null) {
                        entry = new RunningProcessEntry();
                        entry.apkInfo = app;
                        // pid comes from the first process seen for the package; later processes
                        // are only added to runningProcesses.
                        entry.pid = process.pid;
                        entries.put(pkg, entry);
                    }
                    // A process that lists two tracked packages is added to both entries.
                    entry.runningProcesses.add(process);
                }
            }
        }
        return new ArrayList<RunningProcessEntry>(entries.values());
    }

    public int getDrainAppCount() {
        return drainApps.size();
    }

    public boolean isWifiOptimized() {
        return wifiOptimized;
    }

    public boolean isBrightnessOptimized() {
        return brightnessOptimized;
    }

    public boolean isScreenTimeoutTooLong() {
        return screenTimeoutTooLong;
    }

    public boolean isCpuOptimized() {
        return cpuOptimized;
    }

    public boolean isAppsFrozen() {
        return appsFrozen;
    }

    public int getScore() {
        // The deductions add up to 100, so the score stays between 0 and 100. For example, running
        // drain apps plus Wi-Fi on but not connected give 100 - 30 - 20 = 50.
        int score = 100;
        if (!drainApps.isEmpty()) {
            score -= 30;
        }
        if (!wifiOptimized) {
            score -= 20;
        }
        if (!brightnessOptimized) {
            score -= 5;
        }
        if (screenTimeoutTooLong) {
            score -= 5;
        }
        if (!cpuOptimized) {
            score -= 20;
        }
        if (!appsFrozen) {
            score -= 20;
        }
        return score;
    }

    /**
     * 257: whether the brightness row passes; 258: whether the screen timeout row passes.
     */
    public HashMap<Integer, OptimumItem> getItems() {
        HashMap<Integer, OptimumItem> items = new HashMap<Integer, OptimumItem>();
        items.put(ITEM_BRIGHTNESS, new OptimumItem(brightnessOptimized));
        // Negated so that true means the row passes, the same as the brightness entry.
        items.put(ITEM_SCREEN_TIMEOUT, new OptimumItem(!screenTimeoutTooLong));
        return items;
    }

    public void optimize(int key) {
        switch (key) {
            case OPTIMIZE_DRAIN_APPS:
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (RunningProcessEntry entry : drainApps) {
                    // Each package is asked only to stop its background processes, and the list is
                    // the one from the last refresh.
                    am.killBackgroundProcesses(entry.apkInfo.getPackageName());
                }
                break;
            case OPTIMIZE_WIFI:
                SystemSettings.setWifiEnabled(context, false);
                break;
            case OPTIMIZE_SCREEN_TIMEOUT:
                // 30000 ms is 30 seconds.
                SystemSettings.setScreenOffTimeout(context, 30000);
                break;
            case OPTIMIZE_BRIGHTNESS:
                SystemSettings.stopAutoBrightness(context);
                // Integer math gives 10200 / 100 = 102 on the 0 to 255 brightness scale.
                SystemSettings.saveBrightness(context, 255 * 40 / 100);
                break;
            default:
                break;
        }
        // Reads every flag again, so the caller sees the effect of the change at once.
        refresh();
    }

    /**
     * Fixes the rows that fail now; with none failing it only re-reads the device.
     */
    public void optimizeAll() {
        // Starts from a fresh read, so the checks below use current values.
        refresh();
        if (!drainApps.isEmpty()) {
            // Each optimize call ends with refresh, so every later check reads flags that the
            // earlier fixes have already updated.
            optimize(OPTIMIZE_DRAIN_APPS);
        }
        if (!wifiOptimized) {
            optimize(OPTIMIZE_WIFI);
        }
        if (screenTimeoutTooLong) {
            optimize(OPTIMIZE_SCREEN_TIMEOUT);
        }
        // The CPU and frozen rows have no optimize case, so they are not changed here and still
        // count in getScore.
        if (!brightnessOptimized) {
            optimize(OPTIMIZE_BRIGHTNESS);
        }
    }
}
