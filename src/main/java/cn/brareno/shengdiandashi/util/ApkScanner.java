/*
 * Builds a package-name-to-AppInfo map of the APKs found in the system app, privileged app and
 * framework directories. The constructor fills the map from a background ScanTask. scanDir writes
 * to the map and getApkInfo reads it under the instance lock, so a lookup made before the scan
 * finishes may return null. getInstance keeps one shared scanner.
 */
package cn.brareno.shengdiandashi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.HashMap;

public class ApkScanner {

    public HashMap<String, AppInfo> apkInfos = null;
    private static ApkScanner instance = null;

    String systemAppDir = "/system/app/";
    String privAppDir = "/system/priv-app/";
    String frameworkDir = "/system/framework/";

    public ApkScanner(Context context) {
        apkInfos = new HashMap<String, AppInfo>();
        startScan(context);
    }

    public static ApkScanner getInstance(Context context) {
        if (null == instance) {
            instance = new ApkScanner(context);
        }

        return instance;
    }

    private void startScan(Context context) {
        Thread scanThread = new Thread(new ScanTask(this, context));
        scanThread.start();
    }

    /**
     * Runs on the scan thread for one directory. A missing or unreadable directory makes listFiles
     * return null, and the method then returns with nothing added. If a later directory holds an
     * APK whose package name was already seen, its entry replaces the earlier one.
     */
    final void scanDir(Context context, String directory) {

        File scanDir = new File(directory);
        File[] scanFiles = scanDir.listFiles();

        if (scanDir.exists() == false || scanFiles == null) {
            return;
        }

        for (File file : scanFiles) {
            // Any path containing ".apk" anywhere is parsed, not only names that end in it.
            if (file.getAbsolutePath().contains(".apk")) {

                AppInfo info = parseApk(context, file.getAbsolutePath());
                if (null != info) {
                    info.setSourceDir(file.getAbsolutePath());
                    synchronized (this) {
                        apkInfos.put(info.getPackageName(), info);
                    }
                }
            }
        }
    }

    public synchronized AppInfo getApkInfo(String packageName) {
        if (apkInfos.containsKey(packageName)) {
            return apkInfos.get(packageName);
        }

        return null;
    }

    private static AppInfo parseApk(Context context, String apkPath) {
        AppInfo appInfo = null;

        PackageManager pm = context.getPackageManager();
        // This is null when the archive can't be parsed; parseApk then returns null and scanDir
        // skips the file. Only the package name is copied into the result.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (null != info) {
            appInfo = new AppInfo();

            ApplicationInfo applicationInfo = info.applicationInfo;
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;

            try {
                appInfo.setPackageName(applicationInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return appInfo;
    }
}
