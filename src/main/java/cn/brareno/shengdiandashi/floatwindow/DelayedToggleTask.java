/*
 * Timer task for a delayed toggle: when the delay ends, it posts the item's pending ToggleTask to
 * that item's Handler, leaving the Timer thread.
 */
package cn.brareno.shengdiandashi.floatwindow;

import java.util.TimerTask;

class DelayedToggleTask extends TimerTask {
	final FloatBigWindow owner;
	DelayedToggleTask(
			FloatBigWindow owner,
					int position) {
		super();
		this.owner=owner;
		this.position=position;			
	}
	
	private final int position;

	public void run() {
		owner.handlers[position].post(
				owner.pendingTasks[position]);  
	}
}
