/*
 * Turns each battery-changed broadcast into a new BatteryStatus. It copies the battery extras,
 * derives the charging flag and a whole-degree temperature, and hands the result to
 * BatteryStatusManager; any other action is ignored.
 */
package cn.brareno.shengdiandashi.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusManager;

public class BatteryReceiver extends BroadcastReceiver {

	private BatteryStatusManager monitor = BatteryStatusManager.getInstance();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

			// Pull out all the extras
			BatteryStatus status = new BatteryStatus();

			// Missing int extras read as 0 and a missing present flag reads as false; a missing
			// technology extra leaves the string null.
			status.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			status.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			status.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
			status.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			status.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
			status.iconSmall = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
			status.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			status.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			status.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
					0);
			status.technology = intent
					.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
			// PowerReceiver stamps its updates with 1, so this field tells the two kinds of update
			// apart.
			status.source = 2;
			// A full battery counts as charging too.
			status.charging = (status.status == BatteryManager.BATTERY_STATUS_CHARGING || status.status == BatteryManager.BATTERY_STATUS_FULL);
			// The extra is in tenths of a degree Celsius; multiplying by 0.1 and casting
			// truncates, so 317 becomes 31.
			status.temperature = (int) (status.temperature * 0.1);

			// Hand the new status to the manager
			monitor.updateStatus(status);
		}
	}

}
