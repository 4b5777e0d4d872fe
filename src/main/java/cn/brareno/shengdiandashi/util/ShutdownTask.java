/*
 * Runnable that logs reboot with -p, which powers the device off, and runs it through
 * SystemUtils.runCommand. SystemUtils.shutdown starts it on a new thread.
 */
package cn.brareno.shengdiandashi.util;

import android.content.Context;

import com.apkol.utils.LogUtils;

class ShutdownTask implements Runnable {

    private final Context context;

    ShutdownTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String cmd = "/system/bin/reboot -p";

        LogUtils.e(SystemUtils.TAG, "cmd =" + cmd);

        SystemUtils.runCommand(context, cmd);
    }
}
