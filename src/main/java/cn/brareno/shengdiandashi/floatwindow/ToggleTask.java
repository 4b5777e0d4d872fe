/*
 * Finishes an item toggle on its Handler: bumps the count, redraws by parity, then clears the
 * item's Handler, Timer and pending slots so toggle() accepts another request.
 */
package cn.brareno.shengdiandashi.floatwindow;

class ToggleTask implements Runnable {
	final FloatBigWindow owner;
	ToggleTask(
			FloatBigWindow owner,
					int position) {
		this.owner=owner;
		this.position=position;			
	}
	
	private final int position;

	public void run() {
		owner.toggleCounts[position]=owner.toggleCounts[position]+1;
		
		owner.setUIEffect(position);
		
		owner.handlers[position]=null;
		
		owner.timers[position].cancel();
		owner.timers[position]=null;
		
		owner.pendingTasks[position]=null;		
	}
}
