/*
 * Looks for an su binary at three fixed paths and, when one is found, runs id through it to tell
 * whether root is granted. getState and getMode return one of three states, and getPath names the
 * shell that commands run in. Every call searches the paths again; nothing is cached.
 */
package cn.brareno.shengdiandashi.core;

import android.content.Context;

import com.apkol.utils.ShellUtils;

import java.io.File;
import java.util.concurrent.TimeoutException;

/**
 * Tells whether the device is rooted and whether su grants root.
 */
public class DeviceInfo {

    public static final int STATE_NO_ROOT = 0;
    public static final int STATE_ROOT_READY = 1;
    public static final int STATE_ROOT_DENIED = 2;

    private static DeviceInfo instance;

    /**
     * Checked in this order; the first path that exists is used.
     */
    String[] suPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    private String findSu() {
        for (String path : suPaths) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    /**
     * Asks su for its id: uid=0 means root was granted.
     */
    public int getState() {
        String su = findSu();
        if (su == null) {
            return STATE_NO_ROOT;
        }
        try {
            // Waits up to 5000 ms; any output containing uid=0 counts as granted.
            if (ShellUtils.execute(su, "id", 5000).contains("uid=0")) {
                return STATE_ROOT_READY;
            }
        } catch (TimeoutException e) {
            // A timeout ends as root denied, the same as output without uid=0.
            e.printStackTrace();
        }
        return STATE_ROOT_DENIED;
    }

    /**
     * The shell that commands go through: su when there is one, else sh.
     */
    public String getPath() {
        String su = findSu();
        // Falls back to sh when no su was found.
        return su != null ? su : "sh";
    }

    /**
     * 1 root ready, 2 root denied, 0 no root.
     */
    public int getMode() {
        return getState();
    }
}
