/*
 * Creates the small floating window; MonitorTask posts it when isHomeForeground() holds and no
 * window is showing.
 */
package cn.brareno.shengdiandashi.floatwindow;

class ShowFloatTask implements Runnable {
	final FloatWindowMonitor.MonitorTask monitor;
	ShowFloatTask(
			FloatWindowMonitor.MonitorTask monitor) {
		super();
		this.monitor = monitor;
	}
	public void run() {
		FloatWindowUtil.createSmallWindow(
		this.monitor.owner.context);
	}
}
