/*
 * Loads the freezable apps from BatteryOptimizer and shows their labels. The button starts a
 * background task that disables each app for the user, then sends what=3 to FrozenActivityHandler.
 * onFreezeFinished builds its toast from the count that the task leaves in frozenCount.
 */
package cn.brareno.shengdiandashi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;
import cn.brareno.shengdiandashi.util.AppInfo;

import com.apkol.utils.ToastUtil;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the unprotected user apps that still run, and freezes them all with one button.
 */
public class FrozenActivity extends BaseActivity implements View.OnClickListener {

    Button oneKeyButton;
    View noticeView;
    /**
     * Set on the first tap and checked before any task starts, so a second tap starts no second
     * task.
     */
    boolean working = false;
    private FrozenActivityHandler handler;
    private List<AppInfo> apps = new ArrayList<AppInfo>();
    private final List<String> labels = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    /**
     * Written by FreezeTask on its own thread before it sends what=3, and read by onFreezeFinished
     * for the toast text.
     */
    private int frozenCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen);
        handler = new FrozenActivityHandler(this);
        oneKeyButton = (Button) findViewById(R.id.onekeyfrozen);
        oneKeyButton.setOnClickListener(this);
        noticeView = findViewById(R.id.notice);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels);
        ((ListView) findViewById(R.id.frozenlist)).setAdapter(adapter);
        // reloadData must come first, because refreshViews rebuilds labels from the apps that
        // reloadData loads.
        reloadData();
        refreshViews();
        // the notice shows on open and goes a few seconds later
        handler.sendEmptyMessageDelayed(4, 3000);
    }

    final void reloadData() {
        // Replaces apps with a fresh list. getFreezableApps leaves out apps that are already
        // disabled, so after a freeze they no longer appear.
        apps = BatteryOptimizer.getFreezableApps(context);
    }

    final void refreshViews() {
        // labels is the adapter's own backing list, so it is cleared and refilled in place, not
        // replaced, and then the adapter is notified.
        labels.clear();
        for (AppInfo app : apps) {
            labels.add(app.getLabel());
        }
        adapter.notifyDataSetChanged();
    }

    final void onFreezeFinished() {
        ToastUtil.show(context, getString(R.string.frozen_finished, frozenCount));
    }

    @Override
    public void onClick(View v) {
        if (!working) {
            working = true;
            // The task gets a copy, so a reloadData that swaps apps does not change the list being
            // frozen.
            new Thread(new FreezeTask(new ArrayList<AppInfo>(apps))).start();
        }
    }

    /**
     * Disables the listed apps off the UI thread, then tells the handler (what=3).
     */
    private class FreezeTask implements Runnable {
        private final List<AppInfo> targets;

        FreezeTask(List<AppInfo> targets) {
            this.targets = targets;
        }

        @Override
        public void run() {
            PackageManager pm = getPackageManager();
            int count = 0;
            for (AppInfo app : targets) {
                // COMPONENT_ENABLED_STATE_DISABLED_USER is one of the two states that
                // getFreezableApps skips, so each app done here drops off the freezable list.
                pm.setApplicationEnabledSetting(app.getPackageName(),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
                // The count rises once for every target, so it ends equal to targets.size(); for
                // example, 5 apps give 5.
                count++;
            }
            // Set before the message is sent, so the count is already in place when what=3 is
            // handled.
            frozenCount = count;
            handler.sendEmptyMessage(3);
        }
    }
}
