package cn.brareno.shengdiandashi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.brareno.shengdiandashi.util.SystemUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RootCommandTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void forgetDevice() {
        ReflectionHelpers.setStaticField(DeviceInfo.class, "instance", null);
    }

    @Test
    public void rebootHandsTheRebootBinaryToTheRootShell() throws Exception {
        File log = tmp.newFile("stdin.log");
        File su = tmp.newFile("su");
        // Every line read is logged; only the "id" line gets the "uid=0(root)" reply that the code
        // takes as root access.
        Files.write(su.toPath(), ("#!/bin/sh\nwhile read -r l; do echo \"$l\" >> '" + log
                + "'; [ \"$l\" = id ] && echo 'uid=0(root)'; done\n").getBytes("UTF-8"));
        assertTrue(su.setExecutable(true));
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfo.getInstance(context).suPaths = new String[] {su.getPath()};

        SystemUtils.reboot(context);

        // The log must show the id probe and its exit before the reboot binary and the final exit.
        String expected = "id\nexit\n/system/bin/reboot\nexit\n";
        // The commands may arrive from another thread, so this polls up to 1000 times 10 ms before
        // the final comparison.
        for (int i = 0; i < 1000 && !expected.equals(read(log)); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, read(log));
        // No toast means reboot reported no failure.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
