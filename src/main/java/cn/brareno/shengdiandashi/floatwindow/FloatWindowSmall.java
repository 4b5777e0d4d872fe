/*
 * Small floating badge that shows the battery percentage and follows the finger while dragged. On
 * release it either opens the big window for a tap or snaps to the left or right edge. Positions
 * are written into the WindowManager.LayoutParams given to setParams, so setParams must be called
 * before any drag. Every y is measured minus the status bar height, which is read once by
 * reflection.
 */
package cn.brareno.shengdiandashi.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusHolder;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.duolw.sd.R;

import java.lang.reflect.Field;

public class FloatWindowSmall extends LinearLayout {

	public static int width;
	public static int height;
	/**
	 * Zero means not yet read; a failed read leaves it at 0, so the next call tries again.
	 */
	private static int statusBarHeightCache=0;  
	private float lastRawX;

	private float lastRawY;
	
	private float xDownInScreen;
	private float yDownInScreen;

	/**
	 * Finger offset inside the view at ACTION_DOWN; moves subtract it so the window keeps the same
	 * spot under the finger.
	 */
	private float xInView;

	private float yInView;
	
	/**
	 * Number of MOVE events in the current gesture, used at ACTION_UP to tell a tap from a drag.
	 */
	private int moveCount=0;
	
	private WindowManager.LayoutParams layoutParams;
	
	private WindowManager windowManager;
	
	private View layout;
	
	private int screenWidth;
	
	public FloatWindowSmall(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.floatwindowsmall, this);
		layout = findViewById(R.id.smallwindowlayout);
		width = layout.getLayoutParams().width;
		height = layout.getLayoutParams().height;
		
		BatteryStatus status = BatteryStatusHolder.getInstance(context).getStatus();
		// A null status shows 0%.
		int level = (status!=null) ? SystemUtils.getProgressPercent(status) : 0;
		String p = String.valueOf(level) + "%";
		TextView percent = (TextView) findViewById(R.id.text_batterylevel);
		percent.setText(p);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction()) {
	    	case MotionEvent.ACTION_DOWN:
	    		moveCount=0;
	    		xInView = event.getX();
	    		yInView = event.getY();
			xDownInScreen = event.getRawX();
			yDownInScreen = event.getRawY()-getStatusBarHeight();
			lastRawX=event.getRawX();
			lastRawY=event.getRawY()-getStatusBarHeight();	
			layout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.floatwindow_status));
			break;
	    	case MotionEvent.ACTION_MOVE:
	    		moveCount++;
	    		lastRawX=event.getRawX();
			lastRawY=event.getRawY()-getStatusBarHeight();
			moveWindow();
			break;
	    	case MotionEvent.ACTION_UP:
	    		// 如果手指离开屏幕时，移动距离较小，就视为单击手势
			if (moveCount < 6 || (xDownInScreen == lastRawX&&yDownInScreen==lastRawY)) {				
				// Fewer than six MOVE events counts as a tap however far they went, and so does
				// ending exactly at the down point. lastRawX/Y come from the last DOWN or MOVE;
				// the UP event's own coordinates are not read.
				onTapUp();
			} else {
				snapToEdge();
			}
			layout.setBackgroundColor(0);
			break;
	    	default:
	    		break;
    	}
    	// Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
    	// this view.
    	return true;
    }
	
	/**
	 * 吸附至最边缘
	 * 
	 */
	private void snapToEdge() {
		// The right half snaps to screenWidth - width and the left half to 0. A 100 px window
		// released at 400 on a 720 px screen gets x = 620.
		int x = (lastRawX > (screenWidth / 2)) ? (screenWidth - width) : 0;
		layoutParams.x = x;
		// y keeps the finger offset as in moveWindow, so only x jumps to the edge.
		layoutParams.y = (int) (lastRawY - yInView);
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
	}
	/**
	 * 手指移动窗口
	 * 
	 */
	private void moveWindow() {
		layoutParams.x = (int) (lastRawX - xInView);
		layoutParams.y = (int) (lastRawY - yInView);
		windowManager.updateViewLayout(this, layoutParams);
	}

	/**
	 * 手指点击窗口 显示大窗口
	 */
	private void onTapUp() {
		FloatWindowUtil.createBigWindow(getContext());
		FloatWindowUtil.removeSmallWindow(getContext());
	}
	
	private int getStatusBarHeight() {
		// Looks up the internal status_bar_height dimension id by reflection and converts it to
		// pixels; on any exception the trace is printed and 0 is returned.
		if(statusBarHeightCache==0){
			Class<?> c = null;  

			Object obj = null;  

			Field field = null;  

			int x = 0;

			try {  

			c = Class.forName("com.android.internal.R$dimen");  

			obj = c.newInstance();  

			field = c.getField("status_bar_height");  

			x = Integer.parseInt(field.get(obj).toString());
			
			statusBarHeightCache= getResources().getDimensionPixelSize(x);
			

			} catch (Exception e1) {  

			e1.printStackTrace();  

			}
		}
		return statusBarHeightCache;

	}
}
