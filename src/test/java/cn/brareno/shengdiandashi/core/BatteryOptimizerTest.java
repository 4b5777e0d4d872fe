/*
 * Tests how BatteryOptimizer scores the device: it starts at 100 and each failing row costs a
 * fixed amount, as traced below. Brightness and screen timeout cost 5 each, while Wi-Fi enabled
 * but not connected, or a "performance" CPU governor, cost 20 each. It also checks which running
 * apps count as draining and freezable, and that the optimize calls change only failing rows. The
 * governor path is redirected to a temporary file for each test and restored afterwards, and
 * release() runs at both ends so each test builds a fresh instance.
 */
package cn.brareno.shengdiandashi.core;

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
import android.net.Uri;
import android.net.wifi.WifiManager;

import cn.brareno.shengdiandashi.util.AppInfo;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	final Context ctx = RuntimeEnvironment.getApplication();
	final ContentResolver cr = ctx.getContentResolver();
	/**
	 * Captured when each test instance is built, so tearDown can put back the real path after
	 * setUp overwrote it.
	 */
	final String savedGov = BatteryOptimizer.cpuGovernorPath;
	File gov;

	@Before
	public void setUp() {
		BatteryOptimizer.release();
		gov = new File(tmp.getRoot(), "gov");
		// The file does not exist yet; the first test still scores 100, so a missing governor file
		// costs nothing.
		BatteryOptimizer.cpuGovernorPath = gov.getPath();
	}

	@After
	public void tearDown() {
		BatteryOptimizer.release();
		BatteryOptimizer.cpuGovernorPath = savedGov;
	}

	void check(BatteryOptimizer o, int score) {
		// refresh() must come first, because the score is read from the last refresh, not from
		// live settings.
		o.refresh();
		assertEquals(score, o.getScore());
	}

	@Test
	public void eachFailingRowLowersTheScoreFromItsThreshold() throws Exception {
		WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		putInt(cr, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_MANUAL);
		// Manual brightness 102 still passes; 105 fails below, so the limit lies between 102 and
		// 104.
		putInt(cr, SCREEN_BRIGHTNESS, 102);
		// 59999 ms passes and 60000 fails, so any timeout of a minute or more costs 5 points.
		putInt(cr, SCREEN_OFF_TIMEOUT, 59999);
		BatteryOptimizer o = BatteryOptimizer.getInstance(ctx);
		assertEquals(100, o.getScore());
		// Item 257 tracks the brightness row and item 258 the timeout row, each holding a Boolean
		// pass flag.
		assertTrue((Boolean) o.getItems().get(257).value && (Boolean) o.getItems().get(258).value);
		putInt(cr, SCREEN_BRIGHTNESS, 105);
		check(o, 95);
		assertFalse((Boolean) o.getItems().get(257).value);
		// Automatic mode passes even with brightness still at 105, taking the score from 95 back
		// to 100.
		putInt(cr, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		check(o, 100);
		putInt(cr, SCREEN_OFF_TIMEOUT, 60000);
		check(o, 95);
		assertFalse((Boolean) o.getItems().get(258).value);
		putInt(cr, SCREEN_OFF_TIMEOUT, 59999);
		wifi.setWifiEnabled(true);
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, true, false));
		// Wi-Fi enabled but disconnected costs 20: 100 - 20 = 80.
		check(o, 80);
		cm.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, true));
		check(o, 100);
		// The trailing newline is tolerated: "performance" costs 20 and "powersave" passes.
		Files.write(gov.toPath(), "performance\n".getBytes());
		check(o, 80);
		Files.write(gov.toPath(), "powersave\n".getBytes());
		check(o, 100);
	}

	@Test
	public void drainAndFrozenRowsCountOnlyUnprotectedUserApps() {
		PackageManager pm = ctx.getPackageManager();
		for (String pkg : new String[] {"com.example.a", "com.example.b", "com.example.sys"}) {
			PackageInfo p = new PackageInfo();
			p.packageName = pkg;
			p.applicationInfo = new ApplicationInfo();
			p.applicationInfo.packageName = pkg;
			p.applicationInfo.flags = pkg.endsWith("sys") ? ApplicationInfo.FLAG_SYSTEM : 0;
			shadowOf(pm).installPackage(p);
		}
		ContentValues v = new ContentValues();
		v.put("PackageName", "com.example.b");
		// Inserting the package name into the protect provider marks com.example.b as protected.
		cr.insert(Uri.parse(BatteryOptimizer.PROTECT_URI), v);
		ShadowActivityManager am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
		// Of these processes only com.example.a counts: b is protected, sys has FLAG_SYSTEM and
		// the last is this app itself; a is matched through its package list, not through its
		// ":remote" process name.
		am.setProcesses(Arrays.asList(new RunningAppProcessInfo("com.example.a:remote", 1, new String[] {"com.example.a"}),
				new RunningAppProcessInfo("com.example.b", 2, null),
				new RunningAppProcessInfo("com.example.sys", 3, null),
				new RunningAppProcessInfo(ctx.getPackageName(), 4, null)));
		BatteryOptimizer o = BatteryOptimizer.getInstance(ctx);
		assertEquals(1, o.getDrainAppCount());
		List<AppInfo> apps = BatteryOptimizer.getFreezableApps(ctx);
		assertTrue(apps.size() == 1 && apps.get(0).getPackageName().equals("com.example.a"));
		assertFalse(o.isAppsFrozen());
		o.optimize(BatteryOptimizer.OPTIMIZE_DRAIN_APPS);
		// The shadow records the package passed to the background kill.
		assertEquals("com.example.a", am.getBackgroundPackage());
		// Disabling the only unprotected user app is what refresh() then reports as frozen.
		pm.setApplicationEnabledSetting("com.example.a", PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
		o.refresh();
		assertTrue(o.isAppsFrozen());
	}

	@Test
	public void optimizeAllFixesOnlyTheRowsThatFail() throws Exception {
		PackageInfo p = new PackageInfo();
		p.packageName = "com.example.a";
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = p.packageName;
		shadowOf(ctx.getPackageManager()).installPackage(p);
		ShadowActivityManager am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
		am.setProcesses(Arrays.asList(new RunningAppProcessInfo(p.packageName, 1, null)));
		WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(TYPE_WIFI,
				ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, true));
		putInt(cr, SCREEN_OFF_TIMEOUT, 20000);
		putInt(cr, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_MANUAL);
		putInt(cr, SCREEN_BRIGHTNESS, 148);
		BatteryOptimizer o = BatteryOptimizer.getInstance(ctx);
		// Manual brightness 148 fails, so it is lowered to 102 and the running app is killed,
		// while connected Wi-Fi and the 20000 ms timeout pass and stay as they are.
		o.optimizeAll();
		assertEquals(p.packageName, am.getBackgroundPackage());
		assertEquals(102, getInt(cr, SCREEN_BRIGHTNESS));
		assertTrue(wifi.isWifiEnabled());
		assertEquals(20000, getInt(cr, SCREEN_OFF_TIMEOUT));
		putInt(cr, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		// With automatic mode already passing, a second optimizeAll leaves the mode alone.
		o.optimizeAll();
		assertEquals(SCREEN_BRIGHTNESS_MODE_AUTOMATIC, getInt(cr, SCREEN_BRIGHTNESS_MODE));
	}
}
