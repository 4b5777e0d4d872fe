/*
 * Removes both the small and the big floating windows through the context of the monitor whose
 * MonitorTask posted it.
 */
package cn.brareno.shengdiandashi.floatwindow;

class HideFloatTask implements Runnable {
	final FloatWindowMonitor.MonitorTask monitor;
	HideFloatTask(FloatWindowMonitor.MonitorTask monitor) {
		this.monitor = monitor;
	}
	public void run() {
		FloatWindowUtil.removeSmallWindow(
		this.monitor.owner.context);
		FloatWindowUtil.removeBigWindow(this.monitor.owner.context);
	}
}
