/*
 * Lists, restores and empties backed-up APKs kept in a private recycle folder. getPackedApps scans
 * the folder and caches the result in packedApps. restore looks its package up only in that cache,
 * so the list must be loaded first; otherwise restore finds nothing and posts a null result.
 * Restore and clear each run on a fresh background thread. They report back by posting to the main
 * thread, where ObserverCenter's registry notifies observers. One shared instance holds the
 * application context.
 */
package cn.brareno.shengdiandashi.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import cn.brareno.shengdiandashi.util.AppInfo;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.apkol.utils.observer.ObserverCenter;

import java.io.File;
import java.util.ArrayList;

/**
 * The recycle bin: backed-up system-app APKs in the app's files/recycle folder. Results reach the
 * observers of ObserverCenter's registry on the main thread: what=2 for a restore (the AppInfo, or
 * null on failure) and what=4 once the bin is emptied.
 */
public class RecycleBinManager {

    public static final int MSG_RESTORED = 2;
    public static final int MSG_CLEARED = 4;

    private static RecycleBinManager instance;

    private final Context context;
    final File binDir;
    /**
     * Restore target folder; the backup keeps its own file name there.
     */
    String systemAppDir = "/system/app/";
    /**
     * Last list built by getPackedApps. findPacked searches only this list, never the folder
     * itself.
     */
    private ArrayList<Object> packedApps = new ArrayList<Object>();
    /**
     * Bound to the main looper, so observer callbacks run on the UI thread whichever worker thread
     * posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecycleBinManager(Context context) {
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
        binDir = new File(this.context.getFilesDir(), "recycle");
    }

    /**
     * Synchronized so two first calls cannot build two instances; the context passed on later
     * calls is ignored.
     */
    public static synchronized RecycleBinManager getInstance(Context context) {
        if (instance == null) {
            instance = new RecycleBinManager(context);
        }
        return instance;
    }

    /**
     * One AppInfo per APK in the bin: name the label, brief the version, size the file's size.
     */
    public ArrayList<Object> getPackedApps() {
        ArrayList<Object> apps = new ArrayList<Object>();
        // listFiles gives null when the folder is missing or unreadable, and that case yields an
        // empty list.
        File[] files = binDir.listFiles();
        if (files != null) {
            PackageManager pm = context.getPackageManager();
            for (File file : files) {
                if (!file.getName().endsWith(".apk")) {
                    continue;
                }
                // Parses the archive without installing it; files that are not valid packages give
                // null and are skipped.
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (info == null) {
                    continue;
                }
                ApplicationInfo appInfo = info.applicationInfo;
                // Pointing both source paths at the archive lets loadLabel and loadIcon read
                // resources from the backup file.
                appInfo.sourceDir = file.getAbsolutePath();
                appInfo.publicSourceDir = file.getAbsolutePath();
                AppInfo app = new AppInfo();
                app.name = appInfo.loadLabel(pm).toString();
                app.brief = info.versionName;
                app.size = Formatter.formatFileSize(context, file.length());
                app.setLabel(app.name);
                app.setIcon(appInfo.loadIcon(pm));
                app.setPackageName(info.packageName);
                app.setVersionName(info.versionName);
                app.setSourceDir(file.getAbsolutePath());
                apps.add(app);
            }
        }
        // Replaces the cache so later restore calls match the list last returned.
        packedApps = apps;
        return apps;
    }

    /**
     * Copies the app's APK back to /system/app through the root shell, then deletes the backup.
     */
    public void restore(final String packageName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppInfo restored = null;
                AppInfo app = findPacked(packageName);
                // Restores only when the package is in the cached list and DeviceInfo reports root
                // ready; otherwise observers receive null.
                if (app != null && DeviceInfo.getInstance(context).getState() == DeviceInfo.STATE_ROOT_READY) {
                    File backup = new File(app.getSourceDir());
                    File target = new File(systemAppDir, backup.getName());
                    // Remounts /system writable before copying into it.
                    SystemUtils.runCommand(context, "mount -o remount,rw /system");
                    // Copies with cat, then sets mode 644 so the APK is world-readable; the &&
                    // runs chmod only if the copy succeeded.
                    SystemUtils.runCommand(context, "cat " + backup.getAbsolutePath() + " > " + target.getAbsolutePath()
                            + " && chmod 644 " + target.getAbsolutePath());
                    // Success means the target exists with the backup's exact length. Only then is
                    // the backup deleted, so a failed copy leaves it in the bin.
                    if (target.exists() && target.length() == backup.length()) {
                        backup.delete();
                        restored = app;
                    }
                }
                // Posts in every case, including failure, so observers always learn the outcome.
                post(MSG_RESTORED, restored);
            }
        }).start();
    }

    public void clearAll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletes every file in the folder, APK or not; a missing folder counts as already
                // empty.
                File[] files = binDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                post(MSG_CLEARED, null);
            }
        }).start();
    }

    /**
     * Linear search of the cache by package name; returns null when the package is absent or
     * getPackedApps has not run.
     */
    private AppInfo findPacked(String packageName) {
        for (Object item : packedApps) {
            AppInfo app = (AppInfo) item;
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * The Message is filled here but handed to observers inside a main-thread Runnable, not
     * dispatched by its what code.
     */
    private void post(int what, Object obj) {
        final Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ObserverCenter.getRegistry().notifyObservers(msg);
            }
        });
    }
}
