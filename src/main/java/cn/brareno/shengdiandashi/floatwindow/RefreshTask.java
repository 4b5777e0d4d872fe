/*
 * Refreshes the small floating window; MonitorTask posts it when isHomeForeground() and
 * isWindowShowing() both hold.
 */
package cn.brareno.shengdiandashi.floatwindow;

class RefreshTask implements Runnable {
	final FloatWindowMonitor.MonitorTask monitor;
	RefreshTask(FloatWindowMonitor.MonitorTask monitor) {
		this.monitor = monitor;
	}
	public void run() {
		FloatWindowUtil.updateSmallWindow(this.monitor.owner.context);
	}
}
