package cn.brareno.shengdiandashi.floatwindow;

import android.view.View;

import com.duolw.sd.R;

/**
 * Shared handler for all 16 items. It asks the owner whether the item is blocked, then finds its
 * position by view id and toggles with no delay.
 */
class ItemClickListener implements View.OnClickListener {
	final FloatBigWindow owner;
	ItemClickListener(
			FloatBigWindow owner) {
		this.owner=owner;
	}

	public void onClick(View v) {
		boolean isSpecial=false;
		
		switch (v.getId()) {
		case R.id.layout_wifi:
			isSpecial=owner.canToggleWifi();
			break;
		case R.id.layout_gprs:
			isSpecial=owner.canToggleGprs();
			break;
		case R.id.layout_lightauto:
			isSpecial=owner.canToggleLightAuto();
			break;
		case R.id.layout_gps:
			isSpecial=owner.canToggleGps();
			break;
		case R.id.layout_flashlight:
			isSpecial=owner.canToggleFlashlight();
			break;
		case R.id.layout_bluetooth:
			isSpecial=owner.canToggleBluetooth();
			break;
		case R.id.layout_airplane:
			isSpecial=owner.canToggleAirplane();
			break;
		case R.id.layout_voice:
			isSpecial=owner.canToggleVoice();
			break;
		case R.id.layout_vibrator:
			isSpecial=owner.canToggleVibrator();
			break;
		case R.id.layout_tactile:
			isSpecial=owner.canToggleTactile();
			break;
		case R.id.layout_synchornous:
			isSpecial=owner.canToggleSynchronous();
			break;
		case R.id.layout_rotation:
			isSpecial=owner.canToggleRotation();
			break;
		case R.id.layout_onekeylockscreen:
			isSpecial=owner.canToggleOneKeyLockScreen();
			break;
		case R.id.layout_screen:
			isSpecial=owner.canToggleScreen();
			break;
		case R.id.layout_shutdown:
			isSpecial=owner.canToggleShutdown();
			break;
		case R.id.layout_restart:
			isSpecial=owner.canToggleRestart();
			break;
		// Ids not listed keep isSpecial false and go on to the position search.
		default:
			break;
		}
		
		if(!isSpecial) {
			int id=v.getId();
			int index=-1;
			for(int i=0;i<owner.layoutIds.length;i++) {
				int layoutId=owner.layoutIds[i];
				if(id==layoutId) {
					index=i;
					break;
				}
			}
			
			// A view id that is not in layoutIds is ignored rather than toggled.
			if(index==-1) {
				return;
			}
			
			owner.toggle(index,0);;
		}
	}
}
