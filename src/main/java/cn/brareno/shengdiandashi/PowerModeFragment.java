/*
 * Lists the power-saving modes kept behind a content provider, lets the user pick, edit, add or
 * preview one, and writes the chosen mode's values into system settings. The first onCreateView
 * runs setUp, which loads state, registers for battery updates and for changes at the mode URI,
 * and builds the list whose row clicks PowerModeAdapter sends back to onClick here. Choosing a
 * mode saves its id, applies each setting and redraws the rows. The detail dialog adds up the
 * savings of each setting that differs and scales the total by the latest battery percentage.
 * onDestroy removes both registrations.
 */
package cn.brareno.shengdiandashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brareno.shengdiandashi.battery.BatteryStatusManager;
import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusHolder;
import cn.brareno.shengdiandashi.power.PowerConsumption;
import cn.brareno.shengdiandashi.power.SystemSettings;
import cn.brareno.shengdiandashi.util.PowerModeBean;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.apkol.utils.LogUtils;
import com.apkol.utils.PreferenceUtil;
import com.apkol.utils.ViewUtils;
import com.apkol.utils.observer.DataObservable;
import com.apkol.utils.observer.DataObserver;
import com.apkol.utils.ui.BaseListView;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式
 */
public class PowerModeFragment extends Fragment implements View.OnClickListener, DataObserver {

    private final String tag = PowerModeFragment.class.getSimpleName();
    /**
     * Package-private, like context, so PowerModeAdapter can load drawables and animations through
     * this fragment.
     */
    Resources resources;
    private BaseListView modeListView;
    Context context;
    // 停留页面
    private View rootView = null;
    // 电量
    private int batteryLevel;
    /**
     * Snapshot read once in initState and used only to seed batteryLevel; later levels arrive
     * through onDataChanged.
     */
    private BatteryStatus batteryStatus;
    /**
     * Id of the applied mode, restored from the "modeIndex" preference (1 when it is absent) and
     * compared by the adapter to choose the checked row.
     */
    int currentModeId;
    /**
     * The same list object for the fragment's lifetime: loadModes clears and refills it, so the
     * reference held by the list view stays current.
     */
    private List<Object> modeList = null;
    private PreferenceUtil prefs = null;
    /**
     * Package-private so the dialog button listeners can close it; it is replaced each time a new
     * detail dialog opens.
     */
    Dialog detailDialog = null;
    private DataObservable batteryMonitor = null;
    /**
     * Kept so onDestroy can unregister it from the content resolver.
     */
    private ModeChangeObserver modeObserver = null;
    // 显示的八个toggle
    private int[] toggleViewIds = new int[]{R.id.light, R.id.screen, R.id.vibrat, R.id.slient, R.id.gprs,
            R.id.wifi, R.id.bluetooth, R.id.autosync};

    // 界面的完全加载，只有一次
    public static boolean animationShown = false;
    /**
     * Supplies the per-setting saving weights and the screen-timeout threshold used by the detail
     * estimate.
     */
    private PowerConsumption powerConsumption = null;

    /**
     * True only when the editor was last opened on the applied mode; on a provider change it makes
     * the edited values apply to the device at once.
     */
    private boolean editingCurrentMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater);
        return rootView;
    }

    private void inflateView(LayoutInflater inflater) {
        // The view and its setup are built once and reused whenever the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_power_mode, null);
            setUp();
        }
        // A reused view may still be attached to its old container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * 设置初始化信息
     */
    private void setUp() {
        LogUtils.i(tag, "onCreateFragment");
        // Order matters: initState sets context and modeList for the later steps, loadModes inside
        // startObserving fills the list before initListView binds it, and applyCurrentMode needs
        // batteryStatus.
        initState();
        initViews();
        startObserving();
        initListView();
        applyCurrentMode();
    }

    /**
     * 初始化监听
     */
    private void initState() {
        context = getActivity();
        resources = context.getResources();
        prefs = PreferenceUtil.getInstance(context);
        currentModeId = prefs.getInt("modeIndex", 1);
        modeList = new ArrayList<Object>();
        batteryMonitor = BatteryStatusManager.getInstance();
        // Registered here and unregistered in onDestroy().
        batteryMonitor.register(this);
        batteryStatus = BatteryStatusHolder.getInstance(context).getStatus();
        powerConsumption = PowerConsumption.getInstance(context);
    }

    private void initViews() {
        RelativeLayout settingLayout = (RelativeLayout) rootView.findViewById(R.id.settinglayout);
        ((TextView) rootView.findViewById(R.id.toptext)).setText(R.string.main_tab_power_mode);
        settingLayout.setOnClickListener(this);
    }

    private void startObserving() {
        registerModeObserver();
    }

    /**
     * 注册监听模式更改
     */
    private void registerModeObserver() {
        // 加载模式
        Uri uri = loadModes();
        // The Handler is created on the calling thread, so onChange runs there; passing true also
        // reports changes to URIs below the mode URI.
        modeObserver = new ModeChangeObserver(new Handler());
        context.getContentResolver().registerContentObserver(uri, true, modeObserver);
    }

    /* 监听模式的改变 */
    private class ModeChangeObserver extends ContentObserver {

        public ModeChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.d(tag, "onChange = selfChange = " + selfChange);
            // Reloads the whole list for any change, because the callback does not say which mode
            // changed.
            loadModes();
            // The flag is not reset here, so every later change keeps reapplying the current mode
            // until the editor is next opened on another mode or for a new one.
            if (editingCurrentMode) {
                applyActiveMode();
            }
            refreshList();
        }

        private void applyActiveMode() {
            // Every bean whose id matches currentModeId is applied, and beans with other ids are
            // skipped.
            for (int i = 0; i < modeList.size(); i++) {
                PowerModeBean modeBean = (PowerModeBean) modeList.get(i);
                // 找到当前模式，并且更改
                if (currentModeId == modeBean.id) {
                    applyModeSettings(modeBean);
                }
            }
        }
    }

    // 加载模式
    private Uri loadModes() {
        // Cleared first so rows removed from the provider disappear, not only new ones added.
        modeList.clear();
        Uri uri = Uri.parse("content://cn.brareno.shengdiandashi.provider.modeprovider/id");
        // Rows come back sorted by the id column, which sets the display order of the list.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, "id");
        while (cursor.moveToNext()) {
            PowerModeBean bean = new PowerModeBean();
            bean.id = cursor.getInt(cursor.getColumnIndex("id"));
            bean.name = cursor.getString(cursor.getColumnIndex("ModeName"));
            bean.detail = cursor.getString(cursor.getColumnIndex("ModeDetail"));
            bean.bright = cursor.getInt(cursor.getColumnIndex("bright"));
            bean.screen = cursor.getInt(cursor.getColumnIndex("screen"));
            bean.gprs = cursor.getInt(cursor.getColumnIndex("gprs"));
            bean.wifi = cursor.getInt(cursor.getColumnIndex("WiFi"));
            bean.bluetooth = cursor.getInt(cursor.getColumnIndex("blutooth"));
            bean.syncAuto = cursor.getInt(cursor.getColumnIndex("syncAuto"));
            bean.mute = cursor.getInt(cursor.getColumnIndex("mute"));
            bean.vibrator = cursor.getInt(cursor.getColumnIndex("vibrator"));
            modeList.add(bean);
        }
        cursor.close();
        // Returns the address it queried so registerModeObserver watches the same URI.
        return uri;
    }

    /**
     * 为模式界面创建ListView
     */
    private void initListView() {
        modeListView = (BaseListView) rootView.findViewById(R.id.baseListView);
        // Hands over the shared modeList, which refreshList rebinds after each reload.
        modeListView.setBaseCondition(modeList);
        modeListView.setLayoutResId(R.layout.listview_item_mode);
        View footer = ViewUtils.inflate(context, R.layout.listview_item_mode_foot);
        RelativeLayout addModeLayout = (RelativeLayout) footer.findViewById(R.id.addmodelayout);
        addModeLayout.setOnClickListener(this);
        // The footer row holds the add-mode button, handled in onClick with a null tag.
        modeListView.addFooterView(footer);
        modeListView.setBaseListViewListener(new PowerModeAdapter(this));
    }

    /**
     * 应用当前电量
     */
    private void applyCurrentMode() {
        // batteryStatus can be null. batteryLevel then stays 0 until the monitor reports.
        if (batteryStatus != null) {
            // Stores the level as a percentage for the detail dialog estimate; no settings are
            // changed here.
            applyBatteryLevel(batteryStatus);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Row views carry the PowerModeBean set by PowerModeAdapter in their tag, so each case
        // reads the mode from the clicked view.
        switch (view.getId()) {
        // 设置
            case R.id.settinglayout:
                Intent intent = new Intent(context, SettingActivity.class);
                context.startActivity(intent);
                break;
            // 选择模式
            case R.id.circlelayout:
                onModeSelected(view.getTag());
                break;
            /* 修改模式 */
            case R.id.editlayout:
                openModeEditor(view.getTag());
                break;
            /* 点击查看模式的详情 */
            case R.id.detaillayout:
                showModeDetail(view);
                break;
            // 新增模式
            case R.id.addmodelayout:
                openModeEditor(null);
                break;
            default:
                break;
        }
    }

    /**
     * 选择模式
     * 
     * @param tag
     */
    private void onModeSelected(Object tag) {
        // A null tag means no mode is bound to the view, and the click is ignored.
        if (tag != null) {
            selectMode((PowerModeBean) tag);
        }
    }

    /**
     * 选择模式
     * <li>更改当前模式的id</li> <li>应用当前模式设置</li> <li>刷新ListView</li>
     * 
     * @param model
     */
    void selectMode(PowerModeBean model) {
        // Saved first so the choice survives a restart: initState reads "modeIndex" back into
        // currentModeId.
        prefs.putInt("modeIndex", model.id);
        currentModeId = model.id;
        applyModeSettings(model);
        // Redrawing after currentModeId changes moves the check mark to the new row.
        refreshList();
    }

    /**
     * 修改模式
     * 
     * @param tag
     */
    private void openModeEditor(Object tag) {
        Intent intent = new Intent(context, ModeEditActivity.class);
        // A null tag comes from the footer and opens the editor for a new mode, with no bean
        // extra.
        if (tag != null) {
            PowerModeBean bean = (PowerModeBean) tag;
            intent.putExtra("PowerModeBean", bean);
            // Records whether the edited mode is the applied one, so the content observer knows
            // whether to reapply it once the editor saves.
            if (bean.id == currentModeId) {
                editingCurrentMode = true;
            } else {
                editingCurrentMode = false;
            }

        } else {
            editingCurrentMode = false;
        }
        startActivity(intent);
    }

    /**
     * 显示模式详情
     * 
     * @param view
     */
    private void showModeDetail(View view) {

        // Opens a dialog only when none is showing, so rapid taps don't stack dialogs.
        if (detailDialog == null || !detailDialog.isShowing()) {
            // 模式
            PowerModeBean bean = (PowerModeBean) view.getTag();
            // detailDialog
            detailDialog = SystemUtils.showDialog(context, R.layout.dialog_mode_detail);
            bindDetailDialog(bean);
            // Yes or No
            bindDialogButtons(bean);
        }
    }

    /**
     * 设置模式详情dialog 详情的值
     * 
     * @param bean
     */
    private void bindDetailDialog(PowerModeBean bean) {
        // title
        ((TextView) detailDialog.findViewById(R.id.modetitle)).setText(bean.name);
        TextView detailText = (TextView) detailDialog.findViewById(R.id.modetext);
        // 累计优化值
        long optimize = 0;
        // Each toggle fills its text and adds its saving to optimize: a positive term when the
        // mode turns a setting off or lowers its cost, and a negative term when it turns one on.
        for (int i = 0; i < toggleViewIds.length; i++) {
            TextView verifyText = (TextView) detailDialog.findViewById(toggleViewIds[i]);
            switch (toggleViewIds[i]) {
            // 亮度
                case R.id.light:
                    // 判断是否 自动亮度
                    if (SystemSettings.isAutoBrightness(context)) {
                        // A brightness of -25 is the value that applyModeSettings turns into
                        // automatic brightness. If automatic is already on and the mode keeps it,
                        // nothing is gained. Otherwise the saving uses the gap between 25 and the
                        // mode's level.
                        if (bean.bright == -25) {
                            verifyText.setText(R.string.mgr_mode_edit_auto_light);
                            verifyText.setTextColor(resources.getColor(R.color.main_mode_dialog));
                        } else {
                            // 显示当前亮度
                            verifyText.setText(SystemSettings.toBrightnessPercent(bean.bright) + "%");
                            verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                            // 设置屏幕亮度比较加到 优化里面
                            optimize += (long) (SystemSettings.brightnessDiffRatio((25 - bean.bright))
                                    * powerConsumption.brightnessFactor);
                        }

                    } else {
                        // 当前亮度
                        int currentBright = SystemSettings.getBrightness(context);
                        // With manual brightness, the gap measured is from the current level: to
                        // 25 when the mode switches to automatic, or to the mode's level
                        // otherwise. An equal level gets the unchanged colour.
                        if (bean.bright == -25) {
                            verifyText.setText(R.string.mgr_mode_edit_auto_light);
                            verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                            optimize += (long) (SystemSettings.brightnessDiffRatio(currentBright - 25)
                                    * powerConsumption.brightnessFactor);

                        } else {
                            // 显示当前亮度
                            verifyText.setText(SystemSettings.toBrightnessPercent(bean.bright) + "%");
                            if (currentBright == bean.bright) {
                                verifyText.setTextColor(resources.getColor(R.color.main_mode_dialog));
                            } else {
                                verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                            }
                            optimize += (long) (SystemSettings.brightnessDiffRatio(currentBright - bean.bright)
                                    * powerConsumption.brightnessFactor);
                        }
                    }
                    break;
                // 息屏
                case R.id.screen:
                    int currentScreen = SystemSettings.getScreenOffTimeout(context);
                    int modeScreen = bean.screen;
                    // Milliseconds are turned into whole seconds and then whole minutes, dropping
                    // remainders: 90000 ms shows 1 minute and 45000 ms shows 45 seconds.
                    int second = modeScreen / 1000;
                    // min
                    if ((second / 60) > 0) {
                        verifyText.setText(String
                                .format(resources.getString(R.string.mgr_mode_edit_auto_light_mintues),
                                        (second / 60)));
                    } else {
                        verifyText.setText(String.format(
                                resources.getString(R.string.mgr_mode_edit_auto_light_second), second));
                    }

                    // 时间不同，将设置息屏时间对应的提升值 加到 优化中
                    if (currentScreen != modeScreen) {
                        verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                    } else {
                        verifyText.setTextColor(resources.getColor(R.color.main_mode_dialog));
                    }

                    // The saving depends only on which side of the threshold each timeout falls.
                    // Going from at or above it to below adds screenTimeoutSaving, the reverse
                    // subtracts it, and staying on one side adds nothing.
                    if (currentScreen >= powerConsumption.screenTimeoutThreshold) {
                        if (modeScreen >= powerConsumption.screenTimeoutThreshold) {
                            optimize += 0;
                        } else {
                            optimize += powerConsumption.screenTimeoutSaving;
                        }
                    } else {
                        if (modeScreen >= powerConsumption.screenTimeoutThreshold) {
                            optimize += -powerConsumption.screenTimeoutSaving;
                        } else {
                            optimize += 0;
                        }
                    }
                    break;
                // 振动
                case R.id.vibrat:
                    boolean vib = SystemSettings.isVibrateOn(context);
                    // Each toggle uses the same rule: a mode value of 1 means on. See
                    // setToggleText for its sign.
                    optimize += setToggleText(verifyText, vib, bean.vibrator, powerConsumption.vibrateSaving);
                    break;
                // 静音
                case R.id.slient:
                    boolean silent = SystemSettings.isSilent(context);
                    optimize += setToggleText(verifyText, silent, bean.mute, powerConsumption.silentSaving);
                    break;
                // gprs
                case R.id.gprs:
                    boolean gprs = SystemSettings.isMobileDataEnabled(context);
                    optimize += setToggleText(verifyText, gprs, bean.gprs, powerConsumption.gprsSaving);
                    break;
                // wifi
                case R.id.wifi:
                    boolean wifi = SystemSettings.isWifiEnabled(context);
                    optimize += setToggleText(verifyText, wifi, bean.wifi, powerConsumption.wifiSaving);
                    break;
                // 蓝牙
                case R.id.bluetooth:
                    boolean btenable = SystemSettings.isBluetoothEnabled();
                    optimize += setToggleText(verifyText, btenable, bean.bluetooth, powerConsumption.bluetoothSaving);
                    break;
                // 账户同步
                case R.id.autosync:
                    boolean autoenable = SystemSettings.isAutoSyncEnabled();
                    optimize += setToggleText(verifyText, autoenable, bean.syncAuto,
                            powerConsumption.autoSyncSaving);
                    break;
                default:
                    break;
            }
        }
        // 应用提升的电量
        long gainedMinutes = (long) ((batteryLevel / 100f) * optimize);
        detailText.setText(Html.fromHtml(resources.getString(R.string.mgr_mode_dialog_text,
                gainedMinutes / 60, gainedMinutes % 60)));
    }

    /**
     * 设置模式详情dialog toggle 的文本，返回对应的优化值
     * 
     * @param verifyText
     * @param onOrOff —— 开启或者关闭
     * @param setting —— 是否设置
     * @param point —— 分
     */
    private int setToggleText(TextView verifyText, boolean onOrOff, int setting, int point) {
        // Returns +point when the setting is on and the mode turns it off, -point when it is off
        // and the mode turns it on, and 0 when they agree. For example, Wi-Fi on with mode value 0
        // returns wifiSaving.
        int optimize = 0;
        if (onOrOff) {
            // 该开关是否启动设置
            if (setting == 1) {
                verifyText.setText(R.string.mgr_mode_dia_open);
                verifyText.setTextColor(resources.getColor(R.color.main_mode_dialog));
            } else {
                verifyText.setText(R.string.mgr_mode_dia_will_close);
                verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                optimize += point;
            }
        } else {
            // 该开关是否启动设置
            if (setting == 1) {
                verifyText.setText(R.string.mgr_mode_dia_will_open);
                verifyText.setTextColor(resources.getColor(R.color.mode_edit_tool_has));
                optimize += -point;
            } else {
                verifyText.setText(R.string.mgr_mode_dia_close);
                verifyText.setTextColor(resources.getColor(R.color.main_mode_dialog));
            }
        }
        return optimize;
    }

    /**
     * 设置模式详情dialog的Yes 或 No 按钮
     * 
     * @param bean
     */
    private void bindDialogButtons(PowerModeBean bean) {
        Button noButton = (Button) detailDialog.findViewById(R.id.cancle);
        Button yesButton = (Button) detailDialog.findViewById(R.id.surce);
        // New listeners on each call, bound to this fragment so they reach detailDialog and
        // selectMode.
        noButton.setOnClickListener(new CancelClickListener(this));
        // The confirm listener reads the mode back from this tag, so the tag must be set for it to
        // apply the right mode.
        yesButton.setTag(bean);
        yesButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 应用模式设置
     */
    private void applyModeSettings(PowerModeBean bean) {

        // With automatic brightness on, a mode value of -25 leaves it on and changes nothing. Any
        // other value turns it off, then sets and stores the level.
        if (SystemSettings.isAutoBrightness(context)) {
            if (bean.bright != -25) {
                SystemSettings.stopAutoBrightness(context);
                SystemSettings.setBrightness(context, bean.bright);
                SystemSettings.saveBrightness(context, bean.bright);
            }
        } else {
            if (bean.bright == -25) {
                SystemSettings.startAutoBrightness(context);
            } else {
                SystemSettings.stopAutoBrightness(context);
                // The level is written only when it differs from the current one. The automatic
                // mode is turned off first in any case.
                if (bean.bright != SystemSettings.getBrightness(context)) {
                    SystemSettings.setBrightness(context, bean.bright);
                    SystemSettings.saveBrightness(context, bean.bright);
                }
            }
        }

        // 设置息屏时间
        if (bean.screen != SystemSettings.getScreenOffTimeout(context)) {
            SystemSettings.setScreenOffTimeout(context, bean.screen);
        }

        // 是否设置gprs
        if (bean.gprs == 1) {
            if (!SystemSettings.isMobileDataEnabled(context)) {
                SystemSettings.setMobileDataEnabled(context, true);
            }
        } else {
            if (SystemSettings.isMobileDataEnabled(context)) {
                SystemSettings.setMobileDataEnabled(context, false);
            }
        }

        // 是否设置wifi
        if (bean.wifi == 1) {
            if (!SystemSettings.isWifiEnabled(context)) {
                SystemSettings.setWifiEnabled(context, true);
            }
        } else {
            if (SystemSettings.isWifiEnabled(context)) {
                SystemSettings.setWifiEnabled(context, false);
            }
        }

        // 是否设置blutooth
        if (bean.bluetooth == 1) {
            // Bluetooth is changed by a toggle, not by setting a value, so its state must be read
            // first; toggling blindly could flip it the wrong way.
            if (!SystemSettings.isBluetoothEnabled()) {
                SystemSettings.toggleBluetooth();
            }
        } else {
            if (SystemSettings.isBluetoothEnabled()) {
                SystemSettings.toggleBluetooth();
            }
        }

        // 是否设置同步
        if (bean.syncAuto == 1) {
            if (!SystemSettings.isAutoSyncEnabled()) {
                SystemSettings.setAutoSyncEnabled(true);
            }
        } else {
            if (SystemSettings.isAutoSyncEnabled()) {
                SystemSettings.setAutoSyncEnabled(false);
            }
        }

        // 静音，振动设置
        boolean mute = false;
        boolean vibrator = false;
        if (bean.mute == 1) {
            mute = true;
        }
        if (bean.vibrator == 1) {
            vibrator = true;
        }
        // Mute and vibrate go in one call, so the ringer mode is set from both flags together.
        SystemSettings.setRingerMode(context, mute, vibrator);
    }

    private void refreshList() {
        // Rebinds the shared list before the refresh so the rows reflect the latest loadModes and
        // currentModeId.
        modeListView.setBaseCondition(modeList);
        // 通知更改
        modeListView.refresh();
    }

    void dismissDialog(Dialog dialog) {
        // Does nothing when the dialog is null or already hidden, so a listener can call it at any
        // time.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 监听当前电量的更改
     */
    @Override
    public void onDataChanged(Object obj) {
        // Called by the battery monitor registered in initState. Objects that are not
        // BatteryStatus are ignored in applyBatteryLevel.
        applyBatteryLevel(obj);
    }

    /**
     * 当前电量进度
     * 
     * @param obj
     */
    private void applyBatteryLevel(Object obj) {
        // Keeps batteryLevel as a percentage: 0 until the first status arrives, and -1 when level
        // or scale can't be used.
        if (obj != null && obj instanceof BatteryStatus) {
            BatteryStatus status = (BatteryStatus) obj;
            // 当前电量比例
            int level = status.level;
            int scale = status.scale;
            int progress = -1;
            if (level >= 0 && scale > 0) {
                // Multiplied before dividing so the integer math keeps precision: level 45 with
                // scale 50 gives 4500 / 50 = 90.
                progress = level * 100 / scale;
            }
            LogUtils.i(tag, "onObserChange level = " + progress);
            // 更改电量
            batteryLevel = progress;
        }
    }

    // 移除当前电量监听和模式监听
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are removed so the monitor and the content resolver stop calling this
        // fragment after it is destroyed.
        if (batteryMonitor != null) {
            batteryMonitor.unregister(this);
        }
        if (modeObserver != null) {
            context.getContentResolver().unregisterContentObserver(modeObserver);
        }
    }
}
