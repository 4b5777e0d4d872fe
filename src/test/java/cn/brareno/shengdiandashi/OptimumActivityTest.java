/*
 * Robolectric tests of the optimise screen, which shows six check rows, a score gauge and one main
 * button. setUp installs two apps with running processes and leaves Wi-Fi enabled but
 * disconnected. It also sets manual brightness 200 and a 120 s timeout. Through reflection, it
 * points the optimiser's governor path and the device su paths at files in a temporary folder.
 * tearDown puts both fields back and releases the optimiser. The helpers read the views of the
 * activity that start() stores in a.
 */
package cn.brareno.shengdiandashi;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.provider.Settings.System.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.*;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import cn.brareno.shengdiandashi.core.*;
import cn.brareno.shengdiandashi.view.RadiaOptProgress;

import com.duolw.sd.R;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OptimumActivityTest {
	/**
	 * setUp installs both packages and gives each a running process, which row 1 reports as two
	 * draining apps.
	 */
	static final List<String> APPS = Arrays.asList("com.example.a", "com.example.b");
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	final Context ctx = RuntimeEnvironment.getApplication();
	final ContentResolver cr = ctx.getContentResolver();
	final PackageManager pm = ctx.getPackageManager();
	final WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	ShadowActivityManager am;
	/**
	 * These hold the original values of the reflected fields so tearDown can restore them for
	 * later tests.
	 */
	Object savedGov, savedSu;
	File gov;
	OptimumActivity a;

	@Before
	public void setUp() throws Exception {
		// The optimiser is released both before and after each test, so no state from another test
		// leaks in.
		BatteryOptimizer.release();
		savedGov = field(BatteryOptimizer.class, "cpuGovernorPath").get(null);
		savedSu = field(DeviceInfo.class, "suPaths").get(DeviceInfo.getInstance(ctx));
		gov = new File(tmp.getRoot(), "gov");
		field(BatteryOptimizer.class, "cpuGovernorPath").set(null, gov.getPath());
		// With null, suPaths points at a path that is never written.
		su(null);
		for (String pkg : APPS) {
			PackageInfo p = new PackageInfo();
			p.packageName = pkg;
			p.applicationInfo = new ApplicationInfo();
			p.applicationInfo.packageName = pkg;
			shadowOf(pm).installPackage(p);
		}
		am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
		am.setProcesses(Arrays.asList(new RunningAppProcessInfo(APPS.get(0), 1, null),
				new RunningAppProcessInfo(APPS.get(1), 2, null)));
		wifi.setWifiEnabled(true);
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(TYPE_WIFI,
				ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, true, false));
		// Manual brightness 200 and a 120000 ms timeout make rows 3 and 4 fail; their buttons
		// later set 102 and 30000.
		putInt(cr, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_MANUAL);
		putInt(cr, SCREEN_BRIGHTNESS, 200);
		putInt(cr, SCREEN_OFF_TIMEOUT, 120000);
	}

	@After
	public void tearDown() throws Exception {
		BatteryOptimizer.release();
		field(BatteryOptimizer.class, "cpuGovernorPath").set(null, savedGov);
		field(DeviceInfo.class, "suPaths").set(DeviceInfo.getInstance(ctx), savedSu);
	}

	static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** A stand-in su answering `id` with uid=UID, logging each command; null: none. */
	void su(String uid) throws Exception {
		// With a null uid the file name becomes "sunull" and nothing is written to it.
		File su = new File(tmp.getRoot(), "su" + uid);
		if (uid != null) {
			// The script appends every command it reads to log and rewrites a bare id line to echo
			// the given uid. It pipes everything to sh, so commands still take effect and can be
			// checked in the log afterwards.
			Files.write(su.toPath(), ("#!/bin/sh\ntee -a " + tmp.getRoot() + "/log | sed 's/^id$/echo uid=" + uid
					+ "/' | sh\n").getBytes());
			su.setExecutable(true);
		}
		field(DeviceInfo.class, "suPaths").set(DeviceInfo.getInstance(ctx), new String[] {su.getPath()});
	}

	void freeze() {
		for (String pkg : APPS) {
			pm.setApplicationEnabledSetting(pkg, COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
		}
	}

	ActivityController<OptimumActivity> start() {
		ActivityController<OptimumActivity> c = Robolectric.buildActivity(OptimumActivity.class,
				new Intent(ctx, OptimumActivity.class)).setup();
		a = c.get();
		return c;
	}

	/**
	 * Reads the gauge's currentValue field by reflection.
	 */
	int gauge() throws Exception {
		return (Integer) field(RadiaOptProgress.class, "currentValue").get(a.findViewById(R.id.radial_view));
	}

	void click(int id) {
		a.findViewById(id).performClick();
	}

	boolean shown(int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Returns the resource the row icon's background was created from: warming for a failing row,
	 * complete for a passing one.
	 */
	int icon(int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void screenShowsRowsAndScoreAndBackCloses() throws Exception {
		start();
		assertEquals("2个耗电应用正在运行", text(R.id.linetext1));
		assertTrue(shown(R.id.option1btn) && shown(R.id.option2btn) && shown(R.id.option3btn)
				&& shown(R.id.option4btn) && !shown(R.id.option5btn) && shown(R.id.option6btn));
		assertEquals(R.drawable.warming, icon(R.id.option1));
		assertEquals(R.drawable.complete, icon(R.id.option5));
		// The score is 20 with rows 1-4 and 6 failing. The tests below move it to 50, 90, 75 and
		// 100 as rows change.
		assertEquals(20, gauge());
		assertEquals("立即优化", text(R.id.optimumbtn));
		click(R.id.backlayout);
		assertTrue(a.isFinishing());
	}

	@Test
	public void eachFixButtonFixesItsRow() throws Exception {
		start();
		click(R.id.option1btn);
		assertTrue(APPS.contains(am.getBackgroundPackage()));
		click(R.id.option2btn);
		assertFalse(wifi.isWifiEnabled());
		click(R.id.option3btn);
		assertEquals(102, getInt(cr, SCREEN_BRIGHTNESS));
		click(R.id.option4btn);
		assertEquals(30000, getInt(cr, SCREEN_OFF_TIMEOUT));
		// Rows 2-4 now pass while the two apps still run and are not frozen, which gives 50.
		assertEquals(50, gauge());
	}

	@Test
	public void mainButtonOptimizesThenCompletesAndCloses() throws Exception {
		start();
		click(R.id.optimumbtn);
		// rows 2-4 pass now (50); the drain apps were killed but still run here
		assertTrue(APPS.contains(am.getBackgroundPackage()));
		assertEquals(50, gauge());
		assertEquals("立即优化", text(R.id.optimumbtn));
		// the killed processes go, the apps are frozen
		am.setProcesses(Collections.<RunningAppProcessInfo>emptyList());
		freeze();
		// On the second press every row passes, so the score reaches 100, the button reads 完成 and
		// the advice text shows. A third press closes the screen.
		click(R.id.optimumbtn);
		assertEquals(100, gauge());
		assertEquals("完成", text(R.id.optimumbtn));
		assertTrue(shown(R.id.advisetext));
		click(R.id.optimumbtn);
		assertTrue(a.isFinishing());
	}

	@Test
	public void rowSixOpensFrozenPageWhichFreezesTheListedApps() throws Exception {
		start();
		click(R.id.option6btn);
		// The frozen page is built from the intent that row 6 started.
		FrozenActivity f = Robolectric.buildActivity(FrozenActivity.class, shadowOf(a).getNextStartedActivity())
				.setup().get();
		ListView list = (ListView) f.findViewById(R.id.frozenlist);
		assertEquals(2, list.getAdapter().getCount());
		Button btn = (Button) f.findViewById(R.id.onekeyfrozen);
		btn.performClick();
		// Polls up to 500 × 10 ms, idling the main looper each time, until the button turns
		// disabled, which marks the end of freezing.
		for (int i = 0; i < 500 && btn.isEnabled(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(btn.isEnabled());
		for (String pkg : APPS) {
			assertEquals(COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(pkg));
		}
		// Frozen apps drop out of the list. The notice hides itself once 3 s of looper time have
		// passed.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("已冻结2个应用", ShadowToast.getTextOfLatestToast());
		View notice = f.findViewById(R.id.notice);
		assertEquals(View.VISIBLE, notice.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertEquals(View.GONE, notice.getVisibility());
	}

	@Test
	public void completeNeedsAScoreThatFollowsTheBrightnessAndTimeoutRows() throws Exception {
		// Before the screen starts, every row passes except brightness and timeout, which keep the
		// values from setUp.
		am.setProcesses(Collections.<RunningAppProcessInfo>emptyList());
		wifi.setWifiEnabled(false);
		freeze();
		ActivityController<OptimumActivity> c = start();
		// rows 3 and 4 fail: 90 is enough
		assertEquals(90, gauge());
		assertEquals("完成", text(R.id.optimumbtn));
		// Once the button reads 完成, fixing another row does not change its label.
		click(R.id.option3btn);
		assertEquals("完成", text(R.id.optimumbtn));
		// a reused screen re-reads the device
		Files.write(gov.toPath(), "performance\n".getBytes());
		// newIntent makes the same activity check again. It now sees the performance governor and
		// fails row 5: 90 − 15 = 75.
		c.newIntent(new Intent(ctx, OptimumActivity.class));
		assertEquals(75, gauge());
		assertTrue(shown(R.id.option5btn));
		assertEquals("立即优化", text(R.id.optimumbtn));
	}

	@Test
	public void rowsFiveAndSixFollowTheRootMode() throws Exception {
		// The performance governor makes row 5 fail, so its button shows.
		Files.write(gov.toPath(), "performance\n".getBytes());
		start();
		// With no working su, row 5 opens CpuFMActivity instead of acting itself.
		click(R.id.option5btn);
		assertEquals(CpuFMActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// A uid other than 0 makes row 6 refuse with a toast.
		su("2000");
		click(R.id.option6btn);
		assertEquals("未获得root权限，无法完成此项优化", ShadowToast.getTextOfLatestToast());
		// With uid 0, row 5 starts no activity and writes powersave to the governor file. The log
		// must also hold a pm disable line for each app.
		su("0");
		click(R.id.option5btn);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("powersave\n", new String(Files.readAllBytes(gov.toPath())));
		String log = new String(Files.readAllBytes(new File(tmp.getRoot(), "log").toPath()));
		assertTrue(log.contains("pm disable com.example.a\n") && log.contains("pm disable com.example.b\n"));
	}
}
