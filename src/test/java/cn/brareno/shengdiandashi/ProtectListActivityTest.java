/*
 * Robolectric tests of the protect list. setUp installs com.a, com.b and com.c and inserts only
 * com.b into the protect provider. The activity loads in the background behind a spinning loading
 * view. await() polls until a condition holds, and loaded() builds an activity and waits until its
 * loading view hides. protectedRows() queries the provider directly, so each test checks both the
 * shown list and the stored rows. RePackActivityTest reuses await().
 */
package cn.brareno.shengdiandashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtectListActivityTest {
    /**
     * Stored rows carry the package in a PackageName column.
     */
    static final Uri URI = Uri.parse("content://cn.brareno.shengdiandashi.provider.protectprovider/packagename");
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installThreeAppsAndProtectOne() {
        for (String name : new String[] {"com.a", "com.b", "com.c"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ContentValues values = new ContentValues();
        values.put("PackageName", "com.b");
        app.getContentResolver().insert(URI, values);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 × 10 ms, about 5 s, idling the main looper each time so posted results
        // are delivered. It returns quietly on timeout, leaving the caller's assertions to report
        // the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A final idle runs any work posted in the same pass that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    static ListView laidOut(ListView list) {
        // Laying out at 480x800 creates the row views for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String label(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    ProtectListActivity loaded(Intent intent) throws InterruptedException {
        // Only create() runs before the wait for the load.
        ProtectListActivity activity = Robolectric.buildActivity(ProtectListActivity.class, intent).create().get();
        View loading = activity.findViewById(R.id.protect_loading);
        await(() -> loading.getVisibility() == View.GONE);
        return activity;
    }

    int protectedRows() {
        Cursor cursor = app.getContentResolver().query(URI, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void listsTheProtectedAppAfterLoadingAndRemovesIt() throws Exception {
        ProtectListActivity activity = Robolectric.buildActivity(ProtectListActivity.class).create().get();
        View loading = activity.findViewById(R.id.protect_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading icon carries a RotateAnimation while the loading view is visible.
        assertTrue(activity.findViewById(R.id.loadImg).getAnimation() instanceof RotateAnimation);
        await(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        ListView list = laidOut((ListView) activity.findViewById(R.id.protectlist));
        assertEquals(1, list.getCount());
        assertEquals("com.b", label(list, 0, R.id.pname));

        list.getChildAt(0).findViewById(R.id.remove).performClick();
        // Idling applies the posted removal before the list is laid out again.
        ShadowLooper.idleMainLooper();
        assertEquals(0, laidOut(list).getChildCount());
        assertEquals(0, protectedRows());
    }

    @Test
    public void addListsTheOthersAndPickingOneListsItToo() throws Exception {
        ProtectListActivity activity = loaded(null);
        activity.findViewById(R.id.add).performClick();
        assertTrue(activity.isFinishing());
        AddProtectActivity add = Robolectric.buildActivity(AddProtectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = laidOut((ListView) add.findViewById(R.id.addlist));
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        // The picker offers only installed apps that are not yet protected; its items are
        // package-name strings.
        assertTrue(items.contains("com.a") && items.contains("com.c") && !items.contains("com.b"));
        int pick = items.indexOf("com.c");

        // Picking com.c finishes the picker and starts the protect list again, which now loads two
        // rows.
        list.performItemClick(list.getChildAt(pick), pick, pick);
        assertTrue(add.isFinishing());
        ListView shown = laidOut((ListView) loaded(shadowOf(add).getNextStartedActivity()).findViewById(R.id.protectlist));
        assertEquals(2, shown.getCount());
        assertEquals(2, protectedRows());
    }

    @Test
    public void removingAnAppTheProviderNoLongerHoldsFailsAndKeepsIt() throws Exception {
        ProtectListActivity activity = loaded(null);
        ListView list = laidOut((ListView) activity.findViewById(R.id.protectlist));
        // Emptying the provider behind the list makes the row's remove fail: a toast names the
        // package and the row stays.
        app.getContentResolver().delete(URI, null, null);

        list.getChildAt(0).findViewById(R.id.remove).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.b移除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(list).getChildCount());
    }

    @Test
    public void backRowAndBackKeyOpenTheTaskManager() throws Exception {
        ProtectListActivity activity = loaded(null);
        activity.findViewById(R.id.backlayout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(TaskManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = loaded(null);
        // onKeyDown returns true for back, consuming it. It finishes the list and opens the task
        // manager.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertEquals(TaskManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
