/*
 * Robolectric tests of the main screen: one checks the mode list, the other checks the options
 * menu. After setup and a drained main looper, the list must show three shipped modes plus a
 * footer row. Each of the three menu items must launch its own activity. Every test builds a fresh
 * activity, so nothing carries between them.
 */
package cn.brareno.shengdiandashi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.duolw.sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheShippedModes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the tasks posted during setup before the list is read.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.baseListView);
        // Measuring and laying out at 480x800 creates the row views; without this, getChildAt(0)
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // three modes and the footer that adds one
        assertEquals(4, list.getCount());
        assertEquals("普通模式", ((TextView) list.getChildAt(0).findViewById(R.id.modetitle)).getText().toString());
    }

    @Test
    public void menuOpensTheOptimizeScreenTheProtectListAndTheRecycleBin() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        Menu menu = shadowOf(activity).getOptionsMenu();
        String[] titles = {"一键优化", "保护名单", "回收站"};
        Class<?>[] screens = {OptimumActivity.class, ProtectListActivity.class, RePackActivity.class};
        assertEquals(3, menu.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch from its own item.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
