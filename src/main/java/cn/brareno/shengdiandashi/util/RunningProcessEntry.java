/*
 * Mutable holder that pairs an AppInfo with its running process records, a pid, a timestamp and a
 * selection flag. The process list starts empty rather than null.
 */
package cn.brareno.shengdiandashi.util;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class RunningProcessEntry {

    public AppInfo apkInfo;
    public List<ActivityManager.RunningAppProcessInfo> runningProcesses;
    public long timestamp;
    public boolean selected = false;
    public int pid;

    public RunningProcessEntry() {
        runningProcesses = new ArrayList<ActivityManager.RunningAppProcessInfo>();
    }
}
