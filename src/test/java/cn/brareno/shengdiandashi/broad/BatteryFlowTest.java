/*
 * Robolectric tests that follow battery and power broadcasts through CoreService into
 * BatteryStatusHolder, the BatteryStatusManager observers and the MainActivity fragment, and check
 * that only a boot broadcast starts the service and the small float window. reset() runs both
 * before and after every test, so singletons and float window references never leak from one test
 * into the next. Each broadcast helper idles the main looper after sending, so registered
 * receivers have run before any assertion reads the held status.
 */
package cn.brareno.shengdiandashi.broad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import cn.brareno.shengdiandashi.MainActivity;
import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusHolder;
import cn.brareno.shengdiandashi.battery.BatteryStatusManager;
import cn.brareno.shengdiandashi.floatwindow.FloatWindowMonitor;
import cn.brareno.shengdiandashi.floatwindow.FloatWindowSmall;
import cn.brareno.shengdiandashi.floatwindow.FloatWindowUtil;
import cn.brareno.shengdiandashi.service.CoreService;

import com.apkol.utils.observer.DataObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records every object the manager hands to observers, in order; the last test compares the
     * whole sequence, including repeats.
     */
    private final List<Object> received = new ArrayList<Object>();
    private final DataObserver observer = new DataObserver() {
        public void onDataChanged(Object obj) {
            received.add(obj);
        }
    };

    @Before
    @After
    public void reset() {
        // Nulling the singleton makes the next getInstance build a manager with no observers and
        // no held status.
        ReflectionHelpers.setStaticField(BatteryStatusManager.class, "instance", null);
        // A monitor exists only if an earlier test started one, as the boot test does, so it is
        // released only when present.
        FloatWindowMonitor monitor = ReflectionHelpers.getStaticField(FloatWindowMonitor.class, "instance");
        if (monitor != null) {
            monitor.release();
        }
        ReflectionHelpers.setStaticField(FloatWindowUtil.class, "smallWindow", null);
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Without idling, receivers registered on the main looper would not yet have run when the
        // test asserts.
        ShadowLooper.idleMainLooper();
    }

    private void sendBattery(int level, int status) {
        Intent i = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // With scale 50, level 45 means 90 percent; temperature 312 is expected to reach the
        // status as 31.
        i.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_STATUS, status);
        app.sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    private BatteryStatus held() {
        return BatteryStatusHolder.getInstance(app).getStatus();
    }

    @Test
    public void batteryBroadcastReachesHolderFragmentAndObservers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The activity is expected to have started CoreService; creating the service from that
        // same intent registers its receivers.
        Robolectric.buildService(CoreService.class, shadowOf(app).getNextStartedService()).create();
        BatteryStatusManager.getInstance().register(observer);
        sendBattery(45, BatteryManager.BATTERY_STATUS_FULL);

        assertEquals(45, held().level);
        assertEquals(50, held().scale);
        // 312 becomes 31, so the held value is the raw extra divided by ten with the fraction
        // dropped.
        assertEquals(31, held().temperature);
        // a full battery counts as charging
        assertTrue(held().charging);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment shows a percentage: 45 * 100 / 50 = 90.
        assertEquals(90, (int) (Integer) ReflectionHelpers.getField(fragment, "batteryLevel"));
        // assertSame shows observers receive the held object itself, not a copy.
        assertSame(held(), received.get(0));
    }

    @Test
    public void plugEventsSetChargingOnTheHeldStatus() {
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create();
        // A discharging update first gives the holder a status with level 45, so the plug events
        // that follow can be seen changing only its charging flag.
        sendBattery(45, BatteryManager.BATTERY_STATUS_DISCHARGING);
        send(Intent.ACTION_POWER_CONNECTED);
        assertTrue(held().charging);
        assertEquals(45, held().level);
        send(Intent.ACTION_POWER_DISCONNECTED);
        assertFalse(held().charging);

        // a stopped service no longer listens
        service.destroy();
        send(Intent.ACTION_POWER_CONNECTED);
        assertFalse(held().charging);
    }

    @Test
    public void bootStartsCoreServiceAndFloatWindow() throws Exception {
        // A screen-on intent must start nothing, so the receiver acts only on the boot action.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(ReflectionHelpers.getStaticField(FloatWindowMonitor.class, "instance"));

        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(CoreService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        // The float window appears asynchronously; this polls up to 40 times 50 ms, about two
        // seconds, idling the looper so posted work can run.
        for (int i = 0; i < 40 && wm.getViews().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(wm.getViews().get(0) instanceof FloatWindowSmall);
    }

    @Test
    public void sourceTwoReplacesAndSourceOneOnlySetsCharging() {
        // Drives the manager directly, without the service, to isolate how the two sources are
        // merged.
        BatteryStatusManager manager = BatteryStatusManager.getInstance();
        manager.register(observer);
        assertNull(held());
        BatteryStatus first = new BatteryStatus();
        first.source = 2;
        first.level = 45;
        manager.updateStatus(first);
        BatteryStatus plug = new BatteryStatus();
        plug.source = 1;
        plug.charging = true;
        // A source 1 update does not replace the held status; it only copies its charging flag
        // onto the status held from source 2.
        manager.updateStatus(plug);
        assertSame(first, held());
        assertTrue(first.charging);
        assertEquals(45, first.level);

        BatteryStatus next = new BatteryStatus();
        next.source = 2;
        // A new source 2 status replaces the held one outright, so charging falls back to that
        // object's own false value.
        manager.updateStatus(next);
        assertSame(next, held());
        assertFalse(next.charging);
        // every observer gets the held status, never the bare plug event
        assertEquals(Arrays.asList(first, first, next), received);
    }
}
