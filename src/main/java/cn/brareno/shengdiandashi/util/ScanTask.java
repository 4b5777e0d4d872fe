/*
 * Runnable that ApkScanner's constructor starts on a new thread. It scans the system app,
 * privileged app and framework directories, in that order, into the scanner's shared map.
 */
package cn.brareno.shengdiandashi.util;

import android.content.Context;

class ScanTask implements Runnable {

    private final Context context;
    final ApkScanner scanner;

    ScanTask(ApkScanner scanner, Context context) {
        this.scanner = scanner;
        this.context = context;
    }

    @Override
    public void run() {
        scanner.scanDir(this.context, scanner.systemAppDir);
        scanner.scanDir(this.context, scanner.privAppDir);
        scanner.scanDir(this.context, scanner.frameworkDir);
    }
}
