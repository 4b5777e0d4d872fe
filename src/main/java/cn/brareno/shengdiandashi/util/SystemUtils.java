/*
 * Static helpers for the app's screens and tasks. They build a transparent dialog around an
 * inflated layout, list installed non-system packages, do battery percentage and remaining-time
 * arithmetic, and run shell commands through DeviceInfo's path. reboot and shutdown check that
 * DeviceInfo reports root ready, then hand RebootTask or ShutdownTask to a new thread, and those
 * tasks call back into runCommand.
 */
package cn.brareno.shengdiandashi.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.brareno.shengdiandashi.core.DeviceInfo;
import cn.brareno.shengdiandashi.battery.BatteryStatus;

import com.apkol.utils.ShellUtils;
import com.apkol.utils.ToastUtil;
import com.apkol.utils.ViewUtils;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class SystemUtils {

    static final String TAG = SystemUtils.class.getSimpleName();

    public static final int BASE_VALUE = 1800;
    
    /**
     * The window background is made transparent so only the inflated layout shows. The layout is
     * set after show(), replacing the dialog's own content.
     */
    public static Dialog showDialog(Context context, int resId) {

        AlertDialog ad = new AlertDialog.Builder(context).create();
        Window win = ad.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        ad.show();

        View view = ViewUtils.inflate(context, resId);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ad.setContentView(view);

        return ad;
    }

    public static ArrayList<AppInfo> getInstalledUserApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (applications == null) {
            return null;
        }

        ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
        boolean userApp;
        for (ApplicationInfo app : applications) {
            // FLAG_SYSTEM is a single bit, so the masked value is 0 for non-system apps and
            // positive for system apps.
            userApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0;

            if (userApp) {
                String strSrcDir = app.sourceDir;

                AppInfo ai = new AppInfo();
                ai.setLabel(app.loadLabel(pm).toString());

                try {
                    // A package that disappeared after the listing throws NameNotFoundException.
                    // The version then stays unset, but the app is still added.
                    ai.setVersionName(context.getPackageManager().getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (null != strSrcDir) {
                    ai.setSourceDir(strSrcDir);
                }
                ai.setIcon(app.loadIcon(pm));
                ai.setPackageName(app.packageName);

                appList.add(ai);
            }
        }

        return appList;
    }

    /**
     * Uses the same filter as getInstalledUserApps but fills in only the package name, skipping
     * the label, icon and version lookups.
     */
    public static ArrayList<AppInfo> getInstalledUserPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (applications == null) {
            return null;
        }

        ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
        boolean userApp;
        for (ApplicationInfo app : applications) {
            userApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0;

            if (userApp) {

                AppInfo ai = new AppInfo();
                ai.setPackageName(app.packageName);

                appList.add(ai);
            }
        }

        return appList;
    }

    /**
     * Returns -1 when level is negative or scale isn't positive. Integer division truncates, so
     * level 2 of scale 3 gives 66.
     */
    public static int getProgressPercent(BatteryStatus status) {

        int progress = -1;
        int level = status.level;
        int scale = status.scale;

        if (level >= 0 && scale > 0) {
            progress = (level * 100) / scale;
        }

        return progress;
    }

    /**
     * Scales BASE_VALUE by the used fraction, then converts at 1000 or 500 per hour. For example,
     * percent 40 gives 1080, which is 64 minutes when extraInfo is 1 and 129 otherwise; percent
     * 100 gives 0.
     */
    public static int estimateMinutes(int percent, int extraInfo) {
        int minutes = 0;

        float consumed = (100 - percent) / 100.0f * (BASE_VALUE);

        if (extraInfo == 1) {
            minutes = (int) (consumed / 1000 * 60);
        } else {
            minutes = (int) (consumed / 500 * 60);
        }

        return minutes;
    }

    /**
     * A TimeoutException is printed and swallowed, so callers get no sign that the command didn't
     * finish.
     */
    public static void runCommand(Context context, String cmd, int timeout) {
        String path = DeviceInfo.getInstance(context).getPath();
        try {
            ShellUtils.execute(path, cmd, timeout);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    public static void runCommand(Context context, String cmd) {
        // Applies a default timeout of 5000 for callers such as RebootTask and ShutdownTask.
        runCommand(context, cmd, 5000);
    }

    /**
     * Without root ready, nothing runs and a failure toast is shown. shutdown follows the same
     * pattern.
     */
    public static void reboot(Context context) {
        if (DeviceInfo.getInstance(context).getState() == DeviceInfo.STATE_ROOT_READY) {
            Thread thread = new Thread(new RebootTask(context));
            thread.start();
        } else {
            ToastUtil.show(context, R.string.reboot_fail);
        }
    }

    public static void shutdown(Context context) {
        if (DeviceInfo.getInstance(context).getState() == DeviceInfo.STATE_ROOT_READY) {
            Thread thread = new Thread(new ShutdownTask(context));
            thread.start();
        } else {
            ToastUtil.show(context, R.string.shut_fail);
        }
    }
}
