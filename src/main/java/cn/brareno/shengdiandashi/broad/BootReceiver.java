/*
 * On a boot-completed broadcast, starts CoreService and then calls AppHelper.initAfterBoot with
 * the receiver's context. Every action is logged, and other actions do nothing further.
 */
package cn.brareno.shengdiandashi.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.brareno.shengdiandashi.service.CoreService;
import cn.brareno.shengdiandashi.util.AppHelper;

import com.apkol.utils.LogUtils;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		LogUtils.e("BootReceiver", "action ="+action);
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			LogUtils.e("BootReceiver", "ACTION_BOOT_COMPLETED");
			startCoreService(context);
			LogUtils.e("context", "context ="+context.getPackageName());
			AppHelper.initAfterBoot(context);
		}

	}

	/**
	 * Builds an explicit intent for CoreService and starts it; the new-task flag is set on this
	 * service intent as well.
	 */
	private void startCoreService(Context context) {
		Intent i = new Intent(context, CoreService.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(i);
	}

}
