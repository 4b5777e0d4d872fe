/*
 * Reports plug and unplug broadcasts to BatteryStatusManager as a BatteryStatus whose charging
 * flag is true for power-connected and false for power-disconnected; other actions are ignored.
 */
package cn.brareno.shengdiandashi.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusManager;

import com.apkol.utils.LogUtils;

public class PowerReceiver extends BroadcastReceiver {
	private final String tag = PowerReceiver.class.getSimpleName();
	private BatteryStatusManager monitor = BatteryStatusManager.getInstance();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals(Intent.ACTION_POWER_CONNECTED)
				|| action.equals(Intent.ACTION_POWER_DISCONNECTED)) {

			// Only source and charging are filled in; the other fields keep whatever a new
			// BatteryStatus holds, unlike BatteryReceiver's full copy.
			BatteryStatus status = new BatteryStatus();
			status.source = 1;
			LogUtils.e(tag, "action = "+action);
			if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
				status.charging = true;
			} else {
				status.charging = false;
			}
			
			LogUtils.e(tag, "isCharging = "+status.charging);

			// Hand the new charging state to the manager
			if (monitor != null) {
				monitor.updateStatus(status);
			}
		}
	}

}
