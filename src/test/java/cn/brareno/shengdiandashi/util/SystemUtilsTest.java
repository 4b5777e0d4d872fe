/*
 * Tests SystemUtils without a working su, ApkScanner's lookup of an APK by package, and the
 * percent and minutes arithmetic at its edges. The ApkScanner and DeviceInfo singletons are
 * cleared after each test so a scanner or device state built here does not reach the next one.
 */
package cn.brareno.shengdiandashi.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.core.DeviceInfo;
import com.duolw.sd.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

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
public class SystemUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetSingletons() {
        ReflectionHelpers.setStaticField(ApkScanner.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceInfo.class, "instance", null);
    }

    @Test
    public void withoutSuRebootAndShutdownToastTheirFailure() {
        // No usable su is available here, so each call shows its own failure toast.
        SystemUtils.reboot(context);
        assertEquals(context.getString(R.string.reboot_fail), ShadowToast.getTextOfLatestToast());
        SystemUtils.shutdown(context);
        assertEquals(context.getString(R.string.shut_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannerFindsThePackageOfAnApkInItsFolder() throws Exception {
        File dir = tmp.newFolder("app");
        // The built resource package stands in as a real APK; the three-byte file must be skipped
        // without stopping the scan.
        Files.copy(Paths.get("target", "resources.ap_"), new File(dir, "Saver.apk").toPath());
        Files.write(new File(dir, "a_broken.apk").toPath(), new byte[] {1, 2, 3});
        // getInstance starts a scan of the real system folders on a new thread; comparing thread
        // sets finds it so it can be joined before the folders are replaced.
        Set<Thread> old = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        ApkScanner scanner = ApkScanner.getInstance(context);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!old.contains(t)) {
                t.join(2000); // the scan of the real system folders
            }
        }
        // a folder that cannot be listed is passed over
        scanner.systemAppDir = tmp.newFile("unlistable").getPath();
        scanner.privAppDir = dir.getPath();
        // Runs the scan on this thread, so its result is ready as soon as it returns.
        new ScanTask(scanner, context).run();
        assertEquals(new File(dir, "Saver.apk").getPath(),
                scanner.getApkInfo("com.duolw.sd").getSourceDir());
    }

    @Test
    public void percentAndMinutesEdges() {
        BatteryStatus status = new BatteryStatus();
        status.level = 37;
        status.scale = 50;
        // 37 * 100 / 50 = 74; a scale of 0 and a negative level both give -1 instead of a
        // percentage.
        assertEquals(74, SystemUtils.getProgressPercent(status));
        status.scale = 0;
        assertEquals(-1, SystemUtils.getProgressPercent(status));
        status.level = -1;
        status.scale = 100;
        assertEquals(-1, SystemUtils.getProgressPercent(status));

        // 64 and 129 show the result is not exactly proportional to the second argument; 100 gives
        // 0 and 120 gives -21, so inputs above 100 are not clamped.
        assertEquals(64, SystemUtils.estimateMinutes(40, 1));
        assertEquals(129, SystemUtils.estimateMinutes(40, 2));
        assertEquals(0, SystemUtils.estimateMinutes(100, 1));
        assertEquals(-21, SystemUtils.estimateMinutes(120, 1));
    }
}
