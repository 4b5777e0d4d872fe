/*
 * Robolectric tests of the power-mode list on the main screen. Selecting a mode writes its
 * settings to the platform and stores its index. Each row's detail dialog shows per-setting texts
 * and the mode's estimated standby gain. Saving in ModeEditActivity reloads the list. setUp clears
 * the PreferenceUtil and BatteryStatusManager singletons and sets the platform as mode 3 leaves
 * it. platform() sets every setting a mode touches, row() lays the list out again before each
 * lookup, and level() feeds a battery level that scales the gain.
 */
package cn.brareno.shengdiandashi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusManager;
import cn.brareno.shengdiandashi.power.SystemSettings;

import com.apkol.utils.PreferenceUtil;
import com.duolw.sd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PowerModeFragmentTest {

    private static final int SILENT = AudioManager.RINGER_MODE_SILENT, NORMAL = AudioManager.RINGER_MODE_NORMAL;
    private Context app;
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // Clearing both singletons drops any stored mode index and battery level from an earlier
        // test.
        ReflectionHelpers.setStaticField(PreferenceUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(BatteryStatusManager.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        // the platform as mode 3 (睡眠) sets it: bright 10, 15 s, everything off, muted
        platform(false, 10, 15000, false, false, SILENT, 0);
    }

    private void platform(boolean auto, int bright, int timeout, boolean on, boolean sync, int ringer, int vib) {
        ContentResolver cr = app.getContentResolver();
        // Written as 1 for automatic brightness and 0 for manual.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, auto ? 1 : 0);
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, bright);
        Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
        ((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(on);
        // Bluetooth always starts off here; tests that need it on enable it afterwards.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ContentResolver.setMasterSyncAutomatically(sync);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringer);
        // Written as 0 or 1 from vib.
        Settings.System.putInt(cr, Settings.System.VIBRATE_WHEN_RINGING, vib);
    }

    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = (ListView) activity.findViewById(R.id.baseListView);
    }

    private View row(int i, int id) {
        // Idles and relays out on every call, so updates posted by a click show before a row is
        // read. getChildAt only reaches rows that fit in the 800 px height.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i).findViewById(id);
    }

    private boolean checked(int i) {
        // A row counts as selected when its circle background was created from power_mode_check.
        return shadowOf(row(i, R.id.circlelayer).getBackground()).getCreatedFromResId() == R.drawable.power_mode_check;
    }

    private void level(int level) {
        BatteryStatus status = new BatteryStatus();
        status.source = 2;
        status.level = level;
        // With a scale of 100, level is the battery percentage.
        status.scale = 100;
        BatteryStatusManager.getInstance().updateStatus(status);
    }

    /** Opens the detail dialog of row i, returns "toggle text|gain text", closes it with No. */
    private String detail(int i, int toggleId) {
        row(i, R.id.detaillayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(toggleId)).getText() + "|"
                + ((TextView) dialog.findViewById(R.id.modetext)).getText();
        // cancle is the No button; it must dismiss the dialog and store nothing.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        return text;
    }

    private int modeIndex() {
        // The stored index is one more than the row: selecting row 1 stores 2, and 0 means nothing
        // has been stored.
        return PreferenceUtil.getInstance(app).getInt("modeIndex", 0);
    }

    @Test
    public void selectingModeTwoAppliesItAndChecksItsRow() {
        // Every setting differs from mode 2, with Bluetooth also on, so each assertion below shows
        // one change.
        platform(true, 200, 60000, false, true, SILENT, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start();
        assertTrue(checked(0));
        assertFalse(checked(1));
        row(1, R.id.circlelayout).performClick();
        assertFalse(SystemSettings.isAutoBrightness(app));
        // Mode 2 applies brightness 51 and a 15000 ms timeout.
        assertEquals(51, SystemSettings.getBrightness(app));
        assertEquals(15000, SystemSettings.getScreenOffTimeout(app));
        assertTrue(SystemSettings.isMobileDataEnabled(app));
        assertFalse(SystemSettings.isWifiEnabled(app));
        assertFalse(SystemSettings.isBluetoothEnabled());
        assertFalse(SystemSettings.isAutoSyncEnabled());
        assertEquals(NORMAL, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        assertFalse(SystemSettings.isVibrateOn(app));
        assertEquals(2, modeIndex());
        assertTrue(checked(1));
        assertFalse(checked(0));
    }

    @Test
    public void detailDialogShowsGainAndYesSelects() {
        // as mode 2 sets it, but Wi-Fi on
        platform(false, 51, 15000, true, false, NORMAL, 0);
        start();
        // Only Wi-Fi differs, yet the gain is 0 while no battery level has been fed.
        assertEquals("将关闭|切换到此模式可延长待机约0小时0分钟", detail(1, R.id.wifi));
        assertEquals(0, modeIndex()); // No stores nothing
        level(-1);
        assertEquals("将关闭|切换到此模式可延长待机约0小时0分钟", detail(1, R.id.wifi));
        // The gain scales with the level: 60 min at 100, 30 at 50, and 0 for a negative level.
        level(50);
        assertEquals("将关闭|切换到此模式可延长待机约0小时30分钟", detail(1, R.id.wifi));
        level(100);
        assertEquals("将关闭|切换到此模式可延长待机约1小时0分钟", detail(1, R.id.wifi));
        row(1, R.id.detaillayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // surce is the Yes button; it selects mode 2 just as tapping the circle does.
        dialog.findViewById(R.id.surce).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, modeIndex());
        assertFalse(SystemSettings.isWifiEnabled(app));
        assertTrue(checked(1));
    }

    private ModeEditActivity editor(int i, int id) {
        row(i, id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModeEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModeEditActivity.class, intent).setup().get();
    }

    @Test
    public void savedEditReloadsAndReappliesOnlyTheCurrentModeAndAddShowsANewRow() {
        // Mode 2, on row 1, is stored as current, so saving its edit applies it again.
        PreferenceUtil.getInstance(app).putInt("modeIndex", 2);
        start();
        ModeEditActivity edit = editor(1, R.id.editlayout);
        ((EditText) edit.findViewById(R.id.modename)).setText("出差");
        ((EditText) edit.findViewById(R.id.screentime)).setText("45");
        edit.findViewById(R.id.save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("出差", ((TextView) row(1, R.id.modetitle)).getText().toString());
        assertEquals(45000, SystemSettings.getScreenOffTimeout(app));

        // Mode 2 turns Wi-Fi off, so Wi-Fi still being on at the end shows that no later save
        // applied a mode again.
        SystemSettings.setWifiEnabled(app, true);
        // neither another mode's edit nor a new mode is applied
        editor(0, R.id.editlayout).findViewById(R.id.save).performClick();
        // Row 3 is the footer add row. Saving adds a new mode at row 3, which makes five rows with
        // the footer.
        edit = editor(3, R.id.addmodelayout);
        ((EditText) edit.findViewById(R.id.modename)).setText("自定义");
        edit.findViewById(R.id.save).performClick();
        assertEquals("自定义", ((TextView) row(3, R.id.modetitle)).getText().toString());
        assertEquals(5, list.getCount());
        assertTrue(SystemSettings.isWifiEnabled(app));
        assertEquals(45000, SystemSettings.getScreenOffTimeout(app));
    }

    @Test
    public void aSelectedModeShowsNoChangeInItsDetail() {
        start();
        level(100);
        for (int i = 0; i < 3; i++) {
            row(i, R.id.circlelayout).performClick();
            // The regex strips the toggle text before the bar, leaving only the gain text.
            assertEquals("i=" + i, "|切换到此模式可延长待机约0小时0分钟",
                    detail(i, R.id.vibrat).replaceAll("^\\S*\\|", "|"));
        }
        // mode 3 muted and vibrating
        ModeEditActivity edit = editor(2, R.id.editlayout);
        ((CheckBox) edit.findViewById(R.id.vibratorcheck)).setChecked(true);
        edit.findViewById(R.id.save).performClick();
        // Mode 3 is current after the loop, so its saved edit is applied again and its detail
        // shows no gain.
        assertEquals("开启|切换到此模式可延长待机约0小时0分钟", detail(2, R.id.slient));
        assertEquals("开启|切换到此模式可延长待机约0小时0分钟", detail(2, R.id.vibrat));
    }

    @Test
    public void destroyStopsWatchingTheModes() {
        // Destroying the activity must unregister every observer on the mode provider's id URI.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(
                Uri.parse("content://cn.brareno.shengdiandashi.provider.modeprovider/id")).isEmpty());
    }

    @Test
    public void settingRowOpensSettings() {
        start();
        activity.findViewById(R.id.settinglayout).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brightnessGainFollowsAutoAndManualBranches() {
        start();
        level(100);
        // manual 10 → mode 3's 10: unchanged
        assertEquals("3%|切换到此模式可延长待机约0小时0分钟", detail(2, R.id.light));
        // manual 255 → 10: 245/255 of 120 min
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        // 245/255 × 120 = 115.3, truncated to 115 min, which shows as 1 hour 55.
        assertEquals("3%|切换到此模式可延长待机约1小时55分钟", detail(2, R.id.light));
        // auto counts as 25: 25 → 10
        SystemSettings.startAutoBrightness(app);
        // (25 − 10)/255 × 120 = 7.06, so the gain is 7 min.
        assertEquals("3%|切换到此模式可延长待机约0小时7分钟", detail(2, R.id.light));
        // mode 1 (auto) from auto: no brightness gain; from manual 255: 230/255 of 120 min
        platform(true, 255, 60000, true, true, NORMAL, 1);
        assertEquals("自动亮度|切换到此模式可延长待机约0小时0分钟", detail(0, R.id.light));
        SystemSettings.stopAutoBrightness(app);
        // 230/255 × 120 = 108.2, which shows as 1 hour 48.
        assertEquals("自动亮度|切换到此模式可延长待机约1小时48分钟", detail(0, R.id.light));
    }

    @Test
    public void screenTimeoutGainCountsOnlyThresholdCrossing() {
        start();
        level(100);
        SystemSettings.setScreenOffTimeout(app, 60000);
        // Only crossing the 60000 ms line counts. 60000 down to 15000 gains 60 min; 59000 down to
        // 15000 gains nothing.
        assertEquals("15秒|切换到此模式可延长待机约1小时0分钟", detail(2, R.id.screen));
        SystemSettings.setScreenOffTimeout(app, 59000);
        assertEquals("15秒|切换到此模式可延长待机约0小时0分钟", detail(2, R.id.screen));
        platform(true, 10, 59000, true, true, NORMAL, 1);
        // Mode 1's 60000 ms lifts 59000 across the line, which costs 60 min. Going from 120000
        // down to 60000 crosses nothing.
        assertEquals("1分钟|切换到此模式可延长待机约-1小时0分钟", detail(0, R.id.screen));
        SystemSettings.setScreenOffTimeout(app, 120000);
        assertEquals("1分钟|切换到此模式可延长待机约0小时0分钟", detail(0, R.id.screen));
    }

    @Test
    public void toggleTextsShowUnchangedWillCloseOpenAndWillOpen() {
        start();
        level(100);
        // Bluetooth is already off and mode 3 keeps it off, so the text is 关闭 with no gain. With
        // Bluetooth on, the text becomes 将关闭 and the gain is 30 min at full battery.
        assertEquals("关闭|切换到此模式可延长待机约0小时0分钟", detail(2, R.id.bluetooth));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals("将关闭|切换到此模式可延长待机约0小时30分钟", detail(2, R.id.bluetooth));
        // mode 1 wants Wi-Fi and sync on: Wi-Fi is on, sync off
        platform(true, 10, 60000, true, false, NORMAL, 1);
        // The gain text covers the whole mode, so both dialogs show the same −30 min from turning
        // sync on.
        assertEquals("开启|切换到此模式可延长待机约0小时-30分钟", detail(0, R.id.wifi));
        assertEquals("将开启|切换到此模式可延长待机约0小时-30分钟", detail(0, R.id.autosync));
    }
}
