/*
 * Builds the expanded floating panel of 16 square items, sized from the display width on first
 * construction and kept in static fields for later instances. Every per-item array is indexed by
 * the same position, in the order of layoutIds. A click reaches toggle() through
 * ItemClickListener, which shows a transitional look and runs a ToggleTask on the item's Handler,
 * either at once or through a Timer and DelayedToggleTask. That task bumps the item's count, and
 * setUIEffect redraws the item, showing even counts as on and odd counts as off. Clicking the
 * background or losing window focus swaps back to the small window.
 */
package cn.brareno.shengdiandashi.floatwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brareno.shengdiandashi.view.FloatItemDrawable;

import com.duolw.sd.R;

import java.util.Timer;

public class FloatBigWindow extends LinearLayout {

	/**
	 * Shared by all instances; while layoutWidth is 0, computeSize measures the display, and after
	 * that every new window reuses the stored sizes.
	 */
	public static int layoutWidth=0;

	public static int layoutHeight=0;

	private static int screenWidth = 0;

	private static int screenHeight = 0;

	private static int itemSize = 0;

	/**
	 * Item looks chosen in applyState; the values are only compared against each other there.
	 */
	private static final int STATE_ON=101;
	
	private static final int STATE_OFF=102;
	
	private static final int STATE_OPENING=103;
	
	private static final int STATE_CLOSING=104;

	/**
	 * Per-item slots matching the 16 id arrays. A non-null pendingTasks entry means a toggle is in
	 * flight for that item, and ToggleTask clears all three slots when it runs.
	 */
	Runnable[] pendingTasks=new Runnable[16];
	
	Handler[] handlers=new Handler[16];
	
	Timer[] timers=new Timer[16];
	
	/**
	 * Parity gives an item's state: even is on, odd is off.
	 */
	int[] toggleCounts=new int[16];
	
	/**
	 * ON passes each normal icon first and its pressed icon second, OFF swaps the pair, OPENING
	 * shows only the normal icon and CLOSING only the pressed one.
	 */
	private int[] iconsNormal={
			R.drawable.floats_wifi_c,
			R.drawable.floats_gprs_c,
			R.drawable.floats_lightauto_c,
			R.drawable.floats_airplane_c,
			R.drawable.floats_voice_c,
			R.drawable.floats_vibrator_c,
			
			R.drawable.floats_gps_c,
			R.drawable.floats_bluetooth_c,
			R.drawable.floats_rotation_c,
			R.drawable.floats_tactile_c,
			R.drawable.floats_synchornous_c,
			R.drawable.floats_flashlight_c,
			
			R.drawable.floats_screen_c,
			R.drawable.floats_onekeylockscreen_c,
			R.drawable.floats_restart_c,
			R.drawable.floats_shutdown_c,
	};
	
	
	private int[] iconsPressed={
			R.drawable.floats_wifi_p,
			R.drawable.floats_gprs_p,
			R.drawable.floats_lightauto_p,
			R.drawable.floats_airplane_p,
			R.drawable.floats_voice_c,
			R.drawable.floats_vibrator_p,
			
			R.drawable.floats_gps_p,
			R.drawable.floats_bluetooth_p,
			R.drawable.floats_rotation_p,
			R.drawable.floats_tactile_p,
			R.drawable.floats_synchornous_p,
			R.drawable.floats_flashlight_p,
			
			R.drawable.floats_screen_c,
			R.drawable.floats_onekeylockscreen_p,
			R.drawable.floats_restart_p,
			R.drawable.floats_shutdown_p,
	};
	
	/**
	 * Titles that setUIEffect puts back after a delayed toggle has replaced the label with opening
	 * or closing text.
	 */
	private int[] titleResIds={
			R.string.floats_windows_item_txt_wifi,
			R.string.floats_windows_item_txt_gprs,
			R.string.floats_windows_item_txt_lightauto,
			R.string.floats_windows_item_txt_airplane,
			R.string.floats_windows_item_txt_voice,
			R.string.floats_windows_item_txt_vibrator,
			
			R.string.floats_windows_item_txt_gps,
			R.string.floats_windows_item_txt_bluetooth,
			R.string.floats_windows_item_txt_rotation,
			R.string.floats_windows_item_txt_tactile,
			R.string.floats_windows_item_txt_synchornous,
			R.string.floats_windows_item_txt_flashlight,
			
			R.string.floats_windows_item_txt_screen,
			R.string.floats_windows_item_txt_onekeylockscreen,
			R.string.floats_windows_item_txt_restart,
			R.string.floats_windows_item_txt_shutdown,
	};

	private LinearLayout bigLayout;
	
	/**
	 * Package-visible so ItemClickListener can turn a clicked view's id into its position.
	 */
	int[] layoutIds={
			R.id.layout_wifi,
			R.id.layout_gprs,
			R.id.layout_lightauto,
			R.id.layout_airplane,
			R.id.layout_voice,
			R.id.layout_vibrator,
			
			R.id.layout_gps,
			R.id.layout_bluetooth,
			R.id.layout_rotation,
			R.id.layout_tactile,
			R.id.layout_synchornous,
			R.id.layout_flashlight,
			
			R.id.layout_screen,
			R.id.layout_onekeylockscreen,
			R.id.layout_restart,
			R.id.layout_shutdown,
	};
	
	private int[] imageIds={
			R.id.image_wifi,
			R.id.image_gprs,
			R.id.image_lightauto,
			R.id.image_airplane,
			R.id.image_voice,
			R.id.image_vibrator,
			
			
			R.id.image_gps,
			R.id.image_bluetooth,
			R.id.image_rotation,
			R.id.image_tactile,
			R.id.image_synchornous,
			R.id.image_flashlight,
			
			
			R.id.image_screen,
			R.id.image_onekeylockscreen,
			R.id.image_restart,
			R.id.image_shutdown,
	};
	
	private int[] textIds={
			R.id.text_wifi,
			R.id.text_gprs,
			R.id.text_lightauto,
			R.id.text_airplane,
			R.id.text_voice,			
			R.id.text_vibrator,
			
			R.id.text_gps,
			R.id.text_bluetooth,
			R.id.text_rotation,
			R.id.text_tactile,
			R.id.text_synchornous,
			R.id.text_flashlight,
			
			
			R.id.text_screen,
			R.id.text_onekeylockscreen,
			R.id.text_restart,
			R.id.text_shutdown,
	};
	
	
	/**
	 * One listener for all items; it tells them apart by view id.
	 */
	View.OnClickListener clickListener=new ItemClickListener(
			this
			);

	Context context;

	public FloatBigWindow(Context context) {
		super(context);

		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.floatwindowbig,
				this);
		
		// Sizes must exist before applySize copies them into the panel's layout params.
		computeSize();
		
		applySize(R.id.bigwindowlayout);
		
		View view = findViewById(R.id.bigwindowlayout);

		layoutWidth = view.getLayoutParams().width;
		layoutHeight = view.getLayoutParams().height;

		// Each item becomes itemSize square and gets the shared click listener.
		for(int i=0;i<layoutIds.length;i++) {
			resetItemSize(layoutIds[i]);
		}

		// Seeds the toggle counts and draws each item's initial look.
		initStates();

		bigLayout = (LinearLayout)findViewById(R.id.biglinearlayout);
		bigLayout
		.setOnClickListener(
				new BigWindowClickListener(
						this
						)
						);
	}

	private void applySize(int id) {
		View view = findViewById(id);
		
		ViewGroup.LayoutParams params = view.getLayoutParams();
		
		params.width=layoutWidth;
		params.height=layoutHeight;
	}

	private void resetItemSize(int id) {
		View view = findViewById(id);
		
		ViewGroup.LayoutParams params = view.getLayoutParams();

		params.width = itemSize;
		params.height = itemSize;
		view.setOnClickListener(clickListener);
	}

	private void applyBluetoothDrawables(int id,int position) {
		ImageView imageView=(ImageView)findViewById(id);
		
		Drawable bDefault=new FloatItemDrawable(
				context, 
				R.drawable.floats_bluetooth_c,
				R.drawable.floats_bluetooth_p,
				R.drawable.floats_bluetooth_p,
				-1);
		
		imageView.setBackgroundDrawable(bDefault);
		bDefault=new FloatItemDrawable(
				context, 
				R.drawable.floats_bluetooth_p,
				R.drawable.floats_bluetooth_c,
				R.drawable.floats_bluetooth_c,
				-1);
		imageView.setBackgroundDrawable(bDefault);
	}

	/**
	 * Example for a 720 px wide display: 720*440/480 = 660 wide, 660*465/440 = 697 high after
	 * integer division, and 660/4 = 165 px items.
	 */
	private void computeSize() {
		if(layoutWidth==0){
			
			WindowManager wm = (WindowManager)
					context.getSystemService(Context.WINDOW_SERVICE);
			Display display=wm.getDefaultDisplay();
			
			screenWidth=display.getWidth();
			screenHeight=display.getHeight();
			
			// The window takes 440/480 of the screen width with a 440:465 aspect ratio
			layoutWidth = screenWidth * 440/480;
			layoutHeight = layoutWidth * 465/440;
			
			// Items are square, four per row
			itemSize = layoutWidth/4;
		}
	}
	
	/**
	 * Losing window focus closes the panel and brings back the small window, as a background click
	 * does.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			FloatWindowUtil.removeBigWindow(context);
			FloatWindowUtil.createSmallWindow(context);
		}
	}

	/**
	 * Looks up the item's container, icon and label by position and restyles all three; a state
	 * other than the four constants changes nothing.
	 */
	private void applyState(int state,int position) {
		View layout=findViewById(layoutIds[position]);
		
		ImageView image=(ImageView)findViewById(imageIds[position]);
		
		TextView text=(TextView)findViewById(textIds[position]);

		int normalIcon=iconsNormal[position];
		
		int pressedIcon=iconsPressed[position];
		
		switch (state) {
		case STATE_ON:
			// ON and OFF give the container the click background as well; OPENING and CLOSING pass
			// only the transparent one.
			layout.setBackgroundDrawable(
					new FloatItemDrawable(context,
							R.drawable.floatwindows_item_transpant_bg,
							R.drawable.floatwindows_big_click,
							-1,
							-1));
			image.setBackgroundDrawable(
					new FloatItemDrawable(context,
							normalIcon,
							pressedIcon,
							-1,
							-1));	
			text.setTextColor(getResources().getColorStateList(R.drawable.floatwindow_text_status_c));
			break;
		case STATE_OFF:
			layout.setBackgroundDrawable(
					new FloatItemDrawable(context,
							R.drawable.floatwindows_item_transpant_bg,
							R.drawable.floatwindows_big_click,
							-1,
							-1));
			image.setBackgroundDrawable(
					new FloatItemDrawable(context,
							pressedIcon,
							normalIcon,
							-1,
							-1));	
			text.setTextColor(getResources().getColorStateList(R.drawable.floatwindow_text_status_p));
			break;
		case STATE_OPENING:
			layout.setBackgroundDrawable(
					new FloatItemDrawable(context,
							R.drawable.floatwindows_item_transpant_bg,
							-1,
							-1,
							-1));
			image.setBackgroundDrawable(
					new FloatItemDrawable(context,
							normalIcon,
							-1,
							-1,
							-1));	
			text.setTextColor(getResources().getColorStateList(R.color.floatwindows_item_text_c));
			break;
		case STATE_CLOSING:
			layout.setBackgroundDrawable(
					new FloatItemDrawable(context,
							R.drawable.floatwindows_item_transpant_bg,
							-1,
							-1,
							-1));
			image.setBackgroundDrawable(
					new FloatItemDrawable(context,
							pressedIcon,
							-1,
							-1,
							-1));	
			text.setTextColor(getResources().getColorStateList(R.color.floatwindows_item_text_p));
			break;
		}
	}
	
	private Runnable createToggleTask(int position) {
		return new ToggleTask(
				this, 
				position);
	}

	/**
	 * Starts a toggle for one item; delay is in milliseconds, and 0 posts the ToggleTask right
	 * away.
	 */
	final void toggle(int position,int delay) {			 		
		// Only one toggle per item at a time: while its task is pending, further requests are
		// dropped.
		if(pendingTasks[position]!=null) {
			return;
		}
		
		TextView text=(TextView)findViewById(textIds[position]);

		// new Handler() binds to the calling thread's Looper, so the ToggleTask runs on the thread
		// that called toggle.
		handlers[position]=new Handler();
		
		// Created even for delay 0; ToggleTask cancels it in both cases.
		timers[position]=new Timer();
		
		pendingTasks[position]=createToggleTask(position);	


		// An even count shows the OPENING look and an odd count shows CLOSING; the label text
		// changes only when delay is positive.
		if(toggleCounts[position]%2==0) {
			applyState(STATE_OPENING, position);
			if(delay>0){
				text.setText(R.string.item_is_opening);
			}
		} else {
			applyState(STATE_CLOSING, position);
			if(delay>0){
				text.setText(R.string.item_is_closing);
			}
		}

		if (delay == 0){
			handlers[position].post(pendingTasks[position]);
		} else {
			// After delay ms the Timer thread runs DelayedToggleTask, which posts the same
			// pendingTasks entry to this item's Handler.
			timers[position].schedule(new DelayedToggleTask(
					this, 
					position),delay);
		}
	}
	
	/**
	 * Restores the item's title, then draws STATE_ON for an even count and STATE_OFF for an odd
	 * one.
	 */
	final void setUIEffect(int position) {
		TextView text=(TextView)findViewById(textIds[position]);

		text.setText(titleResIds[position]);

		if(toggleCounts[position]%2!=0) {
			applyState(STATE_OFF, position);
		} else {
			applyState(STATE_ON, position);
		}
	}
	
	/**
	 * Seeds counts with i % 3, so positions 1, 4, 7, 10 and 13 start odd and show OFF while the
	 * rest show ON; position 5 gets 2, which is even.
	 */
	private void initStates() {
		for(int i=0;i<toggleCounts.length;i++) {
			toggleCounts[i]=i%3;
			setUIEffect(i);
		}
	}

	// Each of the following returns true when a click on its item must not toggle it.

	final boolean isWifiToggleBlocked() {
		// Only the light-auto, voice and screen checks return true, so ItemClickListener drops
		// clicks on those three items.
		return false;
	}

	final boolean  isGprsToggleBlocked() {
		return false;
	}

	final boolean isLightAutoToggleBlocked() {
		return true;
	}

	final boolean isAirplaneToggleBlocked() {
		return false;
	}
	
	final boolean isVoiceToggleBlocked(){
		return true;
	}
	
	final boolean isVibratorToggleBlocked(){
		return false;
	}
	
	final boolean isGpsToggleBlocked(){
		return false;
	}

	final boolean isBluetoothToggleBlocked(){
		return false;
	}

	final boolean isRotationToggleBlocked(){
		return false;
	}

	final boolean  isTactileToggleBlocked(){
		return false;
	}

	final boolean isSynchronousToggleBlocked(){
		return false;
	}
	
	final boolean isFlashlightToggleBlocked(){
		return false;
	}
	
	final boolean isScreenToggleBlocked(){
		return true;
	}
	
	final boolean isOneKeyLockScreenToggleBlocked(){
		return false;
	}
	
	final boolean isRestartToggleBlocked(){
		return false;
	}
	
	final boolean isShutdownToggleBlocked(){
		return false;
	}
}
