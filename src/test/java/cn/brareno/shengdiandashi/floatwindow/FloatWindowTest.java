/*
 * Tests the small and big float windows through the window manager shadow, which records every
 * added view. setUp clears the static window references and manager, creates CoreService so
 * battery broadcasts reach the manager, and sends level 45 of 50 so the small window reads 90%.
 * Tests then boot, tap, drag, stop and toggle items, and waits idle the main looper while the
 * monitor's ticks post updates. tearDown releases the monitor and removes both windows so nothing
 * stays attached for the next test.
 */
package cn.brareno.shengdiandashi.floatwindow;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.brareno.shengdiandashi.battery.BatteryStatusManager;
import cn.brareno.shengdiandashi.service.CoreService;

import com.duolw.sd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    /**
     * Order matters: the initial-state check expects every item at an index i with i % 3 == 1 to
     * start off; each name is also the suffix of a text_ view id.
     */
    private static final String[] ITEMS = {"wifi", "gprs", "lightauto", "airplane", "voice", "vibrator", "gps",
            "bluetooth", "rotation", "tactile", "synchornous", "flashlight", "screen", "onekeylockscreen",
            "restart", "shutdown"};
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowWindowManagerImpl wm;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(BatteryStatusManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FloatWindowUtil.class, "smallWindow", null);
        ReflectionHelpers.setStaticField(FloatWindowUtil.class, "bigWindow", null);
        wm = Shadow.extract(app.getSystemService(WindowManager.class));
        Robolectric.buildService(CoreService.class).create();
        sendBattery(45);
    }

    @After
    public void tearDown() {
        FloatWindowMonitor monitor = ReflectionHelpers.getStaticField(FloatWindowMonitor.class, "instance");
        if (monitor != null) {
            monitor.release();
        }
        FloatWindowUtil.removeSmallWindow(app);
        FloatWindowUtil.removeBigWindow(app);
        ReflectionHelpers.setStaticField(BatteryStatusManager.class, "instance", null);
    }

    private void sendBattery(int level) {
        // Only level and scale are sent; 45 of 50 gives 90% and 25 of 50 gives 50%.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 50));
        ShadowLooper.idleMainLooper();
    }

    private View window() {
        // Requiring exactly one view also checks that the small and big windows never show
        // together.
        assertEquals(1, wm.getViews().size());
        return wm.getViews().get(0);
    }

    /** Lets the monitor's half-second ticks run what they post until done. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds, before the caller's own assertion
        // decides.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private String percent() {
        return ((TextView) window().findViewById(R.id.text_batterylevel)).getText().toString();
    }

    /** Down at x, the given number of moves ending at endX, then up there. */
    private void touch(float x, int moves, float endX) {
        View small = window();
        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        for (int i = 1; i <= moves; i++) {
            // Moves step linearly from x to endX; with zero moves the loop is skipped and only
            // down and up are sent.
            small.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x + (endX - x) * i / moves, 200, 0));
        }
        small.dispatchTouchEvent(MotionEvent.obtain(0, moves + 1, MotionEvent.ACTION_UP, endX, 200, 0));
    }

    private TextView text(String item) {
        return (TextView) window().findViewById(app.getResources().getIdentifier("text_" + item, "id", "com.duolw.sd"));
    }

    private boolean isOn(String item) {
        // An item counts as on when its text has the floatwindows_item_text_c color.
        return text(item).getCurrentTextColor() == app.getResources().getColor(R.color.floatwindows_item_text_c);
    }

    private void click(String item) {
        ((View) text(item).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bootShowsRefreshedPercentAndTapOpensBigWindow() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        await(() -> wm.getViews().size() == 1);
        assertTrue(window() instanceof FloatWindowSmall);
        assertEquals("90%", percent());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window().getLayoutParams();
        // The small window is an overlay that takes no focus and is positioned from the top left.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertEquals(Gravity.LEFT | Gravity.TOP, params.gravity);

        sendBattery(25);
        // The percent changes only when a monitor tick runs, so the test waits for it.
        await(() -> percent().equals("50%"));
        assertEquals("50%", percent());

        // Down and up at the same point with no moves is a tap, which swaps in the big window.
        touch(100, 0, 100);
        assertTrue(window() instanceof FloatBigWindow);
        window().findViewById(R.id.biglinearlayout).performClick();
        assertTrue(window() instanceof FloatWindowSmall);
        assertEquals("50%", percent());
    }

    @Test
    public void dragSnapsToNearerEdgeAndFewMovesCountAsTap() {
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        FloatWindowUtil.createSmallWindow(app);
        // Ending 10 px right of centre snaps to the right edge; ending 10 px left of centre snaps
        // to x = 0.
        touch(20, 10, screenWidth / 2 + 10);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window().getLayoutParams();
        assertTrue(params.x + FloatWindowSmall.width >= screenWidth);
        touch(screenWidth - 20, 10, screenWidth / 2 - 10);
        assertEquals(0, ((WindowManager.LayoutParams) window().getLayoutParams()).x);

        // five moves, even a long way, still make a tap
        touch(20, 5, screenWidth - 20);
        assertTrue(window() instanceof FloatBigWindow);
    }

    @Test
    public void stopRemovesTheShowingWindows() throws Exception {
        FloatWindowUtil.createBigWindow(app);
        FloatWindowMonitor.getInstance(app).stop();
        await(() -> wm.getViews().isEmpty());
        assertFalse(FloatWindowUtil.isWindowShowing());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void clickFlipsAnItemExceptTheFixedOnes() throws Exception {
        FloatWindowUtil.createBigWindow(app);
        // Baseline count, so threads already alive before the clicks are not blamed on them.
        long timers = timerThreads();
        for (int i = 0; i < ITEMS.length; i++) {
            // For example wifi at index 0 starts on and gprs at index 1 starts off.
            assertEquals(ITEMS[i], i % 3 != 1, isOn(ITEMS[i]));
        }
        click("wifi");
        assertFalse(isOn("wifi"));
        click("wifi");
        click("gprs");
        assertTrue(isOn("wifi"));
        assertTrue(isOn("gprs"));
        // a finished toggle leaves no timer thread behind
        for (int i = 0; i < 20 && timerThreads() > timers; i++) {
            Thread.sleep(100);
        }
        assertTrue(timerThreads() <= timers);
        // Clicking these three items leaves their state unchanged.
        for (String fixed : new String[] {"screen", "voice", "lightauto"}) {
            boolean before = isOn(fixed);
            click(fixed);
            assertEquals(before, isOn(fixed));
        }

        // Losing window focus closes the big window and brings back the small one.
        window().dispatchWindowFocusChanged(false);
        assertTrue(window() instanceof FloatWindowSmall);
    }
}
