/*
 * Robolectric tests of the recycle-bin screen, which lists APK files in files/recycle and restores
 * or deletes them. setUp clears state and copies target/resources.ap_ in as a.apk and b.apk, so
 * both rows show the same label, version text and size. resetSingletons destroys every activity
 * that start() opened and nulls the instance fields of RecycleBinManager, PreferenceUtil and
 * DeviceInfo. Because of this, no bin path, stored flag or su path carries over between tests.
 * Root comes from a shell script placed in suPaths.
 */
package cn.brareno.shengdiandashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.brareno.shengdiandashi.core.DeviceInfo;
import cn.brareno.shengdiandashi.core.RecycleBinManager;

import com.apkol.utils.PreferenceUtil;
import com.duolw.sd.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RePackActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps every activity a test starts so resetSingletons can destroy them before it clears the
     * singletons.
     */
    final List<ActivityController<RePackActivity>> started = new ArrayList<ActivityController<RePackActivity>>();
    File bin;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * owner is null when the field is static.
     */
    static void set(Class<?> type, Object owner, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    @Before
    public void putTwoApksInTheBin() throws Exception {
        // Clears the singletons first, so leftovers from an earlier test are gone before the bin
        // is filled.
        resetSingletons();
        bin = new File(app.getFilesDir(), "recycle");
        bin.mkdirs();
        for (String name : new String[] {"a.apk", "b.apk"}) {
            // Files.copy throws if the target exists. That is why the last test deletes every file
            // before it calls this again.
            Files.copy(new File("target/resources.ap_").toPath(), new File(bin, name).toPath());
        }
    }

    @After
    public void resetSingletons() throws Exception {
        for (ActivityController<RePackActivity> controller : started) {
            controller.destroy();
        }
        started.clear();
        for (Class<?> type : new Class<?>[] {RecycleBinManager.class, PreferenceUtil.class, DeviceInfo.class}) {
            set(type, null, "instance", null);
        }
    }

    RePackActivity start() {
        started.add(Robolectric.buildActivity(RePackActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    static ListView list(RePackActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.repackListView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheApksAndShowsTheGuideOnceUntilTapped() throws Exception {
        // a.apk.txt has the wrong extension and broken.apk holds three bytes; neither may add a
        // row, so the count stays 2.
        Files.copy(new File(bin, "a.apk").toPath(), new File(bin, "a.apk.txt").toPath());
        Files.write(new File(bin, "broken.apk").toPath(), new byte[] {1, 2, 3});
        RePackActivity activity = start();
        ListView list = list(activity);
        assertEquals(2, list.getCount());
        String size = Formatter.formatFileSize(app, new File(bin, "a.apk").length());
        for (int row = 0; row < 2; row++) {
            assertEquals("省电", text(list.getChildAt(row), R.id.pname));
            assertEquals("1.0", text(list.getChildAt(row), R.id.brief));
            assertEquals(size, text(list.getChildAt(row), R.id.appsize));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.repackEmpty).getVisibility());

        View guide = activity.findViewById(R.id.template);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        // Advances the looper by 1 s before checking that the guide is gone.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, guide.getVisibility());
        // The guide is shown only once: a second screen opened in the same test keeps it hidden.
        assertEquals(View.GONE, start().findViewById(R.id.template).getVisibility());
    }

    @Test
    public void detailShowsTheAppAndItsRestoreWithoutRootFailsKeepingTheRow() throws Exception {
        RePackActivity activity = start();
        ListView list = list(activity);
        list.getChildAt(0).findViewById(R.id.detail_layout).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("省电", text(detail.getWindow().getDecorView(), R.id.appname));
        assertEquals("还原", text(detail.getWindow().getDecorView(), R.id.delbtn));
        detail.findViewById(R.id.closebtn).performClick();
        assertFalse(detail.isShowing());

        list.getChildAt(1).findViewById(R.id.detail_layout).performClick();
        detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.delbtn).performClick();
        assertFalse(detail.isShowing());
        // Restore without root reports its result later, so await polls for the toast; both rows
        // and both files remain.
        ProtectListActivityTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("还原失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(activity).getChildCount());
        assertEquals(2, bin.list().length);
    }

    @Test
    public void restoreWithRootCopiesTheApkBackDeletesTheBackupAndDropsTheRow() throws Exception {
        File su = tmp.newFile("su");
        // The script answers id with uid=0, drops mount lines and pipes the rest to sh, so the
        // copy commands really run.
        Files.write(su.toPath(), "#!/bin/sh\nsed -e 's/^id$/echo uid=0/' -e '/^mount /d' | sh\n".getBytes());
        su.setExecutable(true);
        set(DeviceInfo.class, DeviceInfo.getInstance(app), "suPaths", new String[] {su.getPath()});
        RePackActivity activity = start();
        set(RecycleBinManager.class, RecycleBinManager.getInstance(app), "systemAppDir", tmp.getRoot().getPath());
        long size = new File(bin, "a.apk").length();

        list(activity).getChildAt(0).findViewById(R.id.repack_layout).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ProtectListActivityTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("还原成功", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isShowing());
        assertEquals(1, list(activity).getChildCount());
        String[] left = bin.list();
        assertEquals(1, left.length);
        // The file that left the bin is the one restored, and its copy in the temp folder must
        // match the original size.
        assertEquals(size, new File(tmp.getRoot(), "a.apk".equals(left[0]) ? "b.apk" : "a.apk").length());

        activity.findViewById(R.id.onekeyclean).performClick();
        // One-key clean deletes the remaining backup; await waits until the bin is empty.
        ProtectListActivityTest.await(() -> bin.list().length == 0);
        assertEquals(0, bin.list().length);
    }

    @Test
    public void oneKeyCleanEmptiesTheBinShowsTheEmptyViewAndDisablesTheButton() throws Exception {
        RePackActivity activity = start();
        View button = activity.findViewById(R.id.onekeyclean);
        button.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("清空回收站", text(tip.getWindow().getDecorView(), R.id.tiptitle));
        // The tip dialog stays open until cleaning ends.
        ProtectListActivityTest.await(() -> !tip.isShowing());
        assertEquals(0, bin.list().length);
        assertEquals(0, list(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.repackEmpty).getVisibility());
        assertFalse(button.isEnabled());
    }

    @Test
    public void withoutABinFolderTheListIsEmptyAndTheGuideWaitsForEntries() throws Exception {
        // Removing every file and then the folder itself shows the screen's behaviour with no bin.
        for (File file : bin.listFiles()) {
            file.delete();
        }
        bin.delete();
        RePackActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.repackEmpty).getVisibility());
        assertFalse(activity.findViewById(R.id.onekeyclean).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.template).getVisibility());

        // Recreates the folder and both APKs, after which a new screen shows the guide again.
        putTwoApksInTheBin();
        assertEquals(View.VISIBLE, start().findViewById(R.id.template).getVisibility());
    }

    @Test
    public void backRowAndBackKeyOpenTheUninstallPageWithASlide() {
        RePackActivity activity = start();
        activity.findViewById(R.id.backlayout).performClick();
        assertEquals(UninstallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The back row opens UninstallActivity with in_from_left as the enter animation.
        assertEquals(R.anim.in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(UninstallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The back key is consumed and opens UninstallActivity, but the screen is not finished.
        assertFalse(activity.isFinishing());
        // other keys go on to the default handling
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
