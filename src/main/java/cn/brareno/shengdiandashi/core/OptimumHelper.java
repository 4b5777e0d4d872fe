/*
 * Runs an optimization pass through root shell commands, or shows a toast when root was refused.
 * The caller chooses which of the two paths to take.
 */
package cn.brareno.shengdiandashi.core;

import android.content.Context;

import cn.brareno.shengdiandashi.util.AppInfo;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.apkol.utils.ToastUtil;
import com.duolw.sd.R;

/**
 * Fixes the CPU and frozen-app rows through the root shell, or tells the user root was refused.
 */
public class OptimumHelper {

    private final Context context;

    public OptimumHelper(Context context) {
        this.context = context;
    }

    public void handleRootMode() {
        // Writes the powersave governor into the CPU governor path held by BatteryOptimizer,
        // through the shell.
        SystemUtils.runCommand(context, "echo powersave > " + BatteryOptimizer.cpuGovernorPath);
        for (AppInfo app : BatteryOptimizer.getFreezableApps(context)) {
            // Disables each freezable app by package name, with one shell command per app.
            SystemUtils.runCommand(context, "pm disable " + app.getPackageName());
        }
    }

    public void handleLimitedMode() {
        ToastUtil.show(context, R.string.root_denied);
    }
}
