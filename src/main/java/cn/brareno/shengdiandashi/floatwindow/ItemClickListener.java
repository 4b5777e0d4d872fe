/*
 * Shared click handler for the big window's items. It asks the owner whether the clicked item is
 * blocked; if not, it finds the item's position in owner.layoutIds and toggles that item at once.
 */
package cn.brareno.shengdiandashi.floatwindow;

import android.view.View;

import com.duolw.sd.R;

class ItemClickListener implements View.OnClickListener {
	final FloatBigWindow owner;
	ItemClickListener(
			FloatBigWindow owner) {
		this.owner=owner;
	}

	public void onClick(View v) {
		boolean blocked=false;
		
		// Each case maps one item's layout id to its owner check; only the light-auto, voice and
		// screen checks return true.
		switch (v.getId()) {
		case R.id.layout_wifi:
			blocked=owner.isWifiToggleBlocked();
			break;
		case R.id.layout_gprs:
			blocked=owner.isGprsToggleBlocked();
			break;
		case R.id.layout_lightauto:
			blocked=owner.isLightAutoToggleBlocked();
			break;
		case R.id.layout_gps:
			blocked=owner.isGpsToggleBlocked();
			break;
		case R.id.layout_flashlight:
			blocked=owner.isFlashlightToggleBlocked();
			break;
		case R.id.layout_bluetooth:
			blocked=owner.isBluetoothToggleBlocked();
			break;
		case R.id.layout_airplane:
			blocked=owner.isAirplaneToggleBlocked();
			break;
		case R.id.layout_voice:
			blocked=owner.isVoiceToggleBlocked();
			break;
		case R.id.layout_vibrator:
			blocked=owner.isVibratorToggleBlocked();
			break;
		case R.id.layout_tactile:
			blocked=owner.isTactileToggleBlocked();
			break;
		case R.id.layout_synchornous:
			blocked=owner.isSynchronousToggleBlocked();
			break;
		case R.id.layout_rotation:
			blocked=owner.isRotationToggleBlocked();
			break;
		case R.id.layout_onekeylockscreen:
			blocked=owner.isOneKeyLockScreenToggleBlocked();
			break;
		case R.id.layout_screen:
			blocked=owner.isScreenToggleBlocked();
			break;
		case R.id.layout_shutdown:
			blocked=owner.isShutdownToggleBlocked();
			break;
		case R.id.layout_restart:
			blocked=owner.isRestartToggleBlocked();
			break;
		// Ids not listed keep blocked false and go on to the position search.
		default:
			break;
		}
		
		if(!blocked) {
			int id=v.getId();
			int index=-1;
			// Linear search over the 16 ids gives the position used by every per-item array in
			// FloatBigWindow.
			for(int i=0;i<owner.layoutIds.length;i++) {
				int layoutId=owner.layoutIds[i];
				if(id==layoutId) {
					index=i;
					break;
				}
			}
			
			// A view whose id is not in layoutIds is left untouched.
			if(index==-1) {
				return;
			}
			
			// Delay 0 posts the ToggleTask immediately, so the opening or closing label text is
			// not shown.
			owner.toggle(index,0);
		}
	}
}
