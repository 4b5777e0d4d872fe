/*
 * Runnable that logs /system/bin/reboot and runs it through SystemUtils.runCommand.
 * SystemUtils.reboot starts it on its own thread after checking the root state.
 */
package cn.brareno.shengdiandashi.util;

import android.content.Context;

import com.apkol.utils.LogUtils;

class RebootTask implements Runnable {

    private final Context context;

    RebootTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String cmd = "/system/bin/reboot";
        LogUtils.e(SystemUtils.TAG, "cmd =" + cmd);
        SystemUtils.runCommand(context, cmd);
    }
}
