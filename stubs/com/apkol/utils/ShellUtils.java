/*
 * Replacement for the com.apkol.utils library, which no registry serves: starts a shell, writes
 * the command to it and returns what it printed.
 */
package com.apkol.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ShellUtils {

    public static String execute(String shell, String cmd, int timeoutMs) throws TimeoutException {
        Process process = null;
        try {
            process = new ProcessBuilder(shell).redirectErrorStream(true).start();
            OutputStream in = process.getOutputStream();
            in.write((cmd + "\nexit\n").getBytes("UTF-8"));
            in.flush();
            in.close();
            if (!process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                throw new TimeoutException(cmd);
            }
            InputStream out = process.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = out.read(buffer)) != -1) {
                result.write(buffer, 0, count);
            }
            return result.toString("UTF-8");
        } catch (TimeoutException e) {
            throw e;
        } catch (Exception e) {
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
