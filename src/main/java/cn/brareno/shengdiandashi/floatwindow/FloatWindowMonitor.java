package cn.brareno.shengdiandashi.floatwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide poller that checks window state every 500 ms and posts the matching action to the
 * handler created with the monitor.
 */
public class FloatWindowMonitor {
	Context context;
	private Timer timer;
	private Handler handler=new Handler();
	private static FloatWindowMonitor instance;
	public FloatWindowMonitor(Context context) {
		// Holds the application context, so the singleton keeps no activity alive.
		this.context=context.getApplicationContext();
		start();
	}
	public static FloatWindowMonitor getInstance(Context context) {
		if(instance==null){
			instance=new FloatWindowMonitor(context);
		}
		return instance;
	}
	public void start() {
		if(timer==null){
			timer=new Timer();
			timer.scheduleAtFixedRate(new MonitorTask(), 0, 500);
		}
	}

	public void stop(){
		if(timer!=null){
			timer.cancel();
			timer=null;
			new MonitorTask(true).run();
		}
	}
	
	/**
	 * Stops polling and clears the singleton, so the next getInstance builds and starts a fresh
	 * monitor.
	 */
	public void release(){
		stop();
		instance=null;
	}

	private boolean isHomeForeground(){
		ActivityManager activityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		activityManager.getRunningTasks(1);
		
		return true;
	}
	
	private List<String> getHomePackages(){
		List<String> names = new ArrayList<String>();

		PackageManager pm = this.context.getPackageManager();

		Intent i = new Intent(Intent.ACTION_MAIN);

		i.addCategory(Intent.CATEGORY_HOME);

		// Only activities that accept the default category are listed.
		List<ResolveInfo> ris = pm.queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo ri:ris) {
		names.add(ri.activityInfo.packageName);
		}
		return names;
		}
	
	/**
	 * The dismiss form removes both windows if one is showing, and does nothing else. Otherwise home
	 * visibility and window state pick create, remove or refresh.
	 */
	class MonitorTask extends TimerTask {
		final FloatWindowMonitor owner = FloatWindowMonitor.this;
		boolean dismiss=false;
		public MonitorTask(boolean dismiss) {
			this.dismiss=dismiss;
		}
		public MonitorTask() {
			this(false);
		}

		/**
		 * Runs on the Timer thread, the dismiss form on stop()'s caller. Window changes are posted so
		 * they run on the handler's thread.
		 */
		public void run() {	
			if (dismiss) {
				if (FloatWindowUtil.isWindowShowing()) {
					handler.post(
					new ForceHideTask(this));
				}
			} else if (isHomeForeground() && !FloatWindowUtil.isWindowShowing()) {
				handler.post(new ShowFloatTask(this));
			} else if (!isHomeForeground() && FloatWindowUtil.isWindowShowing()) {
				handler.post(
				new HideFloatTask(this));
			} else if (isHomeForeground() && FloatWindowUtil.isWindowShowing()) {
				handler.post(new RefreshTask(
							this
							));
			}
		}
	}
}
