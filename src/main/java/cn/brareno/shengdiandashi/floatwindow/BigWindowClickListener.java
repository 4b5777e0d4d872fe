/*
 * Click handler for the big window's background: it removes the big window, then creates the small
 * floating window, both through the owner's context.
 */
package cn.brareno.shengdiandashi.floatwindow;

import android.view.View;

class BigWindowClickListener implements View.OnClickListener {
	final FloatBigWindow owner;
	BigWindowClickListener(
			FloatBigWindow owner) {
		this.owner=owner;
	}

	public void onClick(View v) {
		FloatWindowUtil.removeBigWindow(owner.context);
		FloatWindowUtil.createSmallWindow(owner.context);
	}
}
