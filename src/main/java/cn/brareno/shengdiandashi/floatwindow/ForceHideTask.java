/*
 * A Runnable that tears down both floating windows using the context of the monitor's owner.
 * Removing a window that is already gone does nothing.
 */
package cn.brareno.shengdiandashi.floatwindow;

/**
 * Dismiss action: removes both the small window and the big window.
 */
class ForceHideTask implements Runnable {
	final FloatWindowMonitor.MonitorTask monitor;
	ForceHideTask(FloatWindowMonitor.MonitorTask monitor) {
		this.monitor = monitor;
	}
	public void run() {
		FloatWindowUtil.removeSmallWindow(
		this.monitor.owner.context);
		FloatWindowUtil.removeBigWindow(this.monitor.owner.context);
	}
}
