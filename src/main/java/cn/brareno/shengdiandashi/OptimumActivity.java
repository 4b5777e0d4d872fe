/*
 * Shows a battery-saving screen with a radial gauge of the optimizer's score, six option rows that
 * each show a complete or warning icon, and one action button that either runs every optimization
 * or closes the screen. The BatteryOptimizer shared instance holds the state. Each path that
 * changes it (the action button, a row button, a new intent) then calls refreshOptions and
 * refreshState, which re-read icons, gauge and texts from it. Rows five and six are not optimized
 * in place: they hand off to OptimumHelper or to another activity, depending on the root state.
 */
package cn.brareno.shengdiandashi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;
import cn.brareno.shengdiandashi.core.BatteryOptimizer.OptimumItem;
import cn.brareno.shengdiandashi.core.DeviceInfo;
import cn.brareno.shengdiandashi.core.OptimumHelper;
import cn.brareno.shengdiandashi.view.RadiaOptProgress;

import com.duolw.sd.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class OptimumActivity extends Activity implements View.OnClickListener
{
	/**
	 * The simple class name is also used as the extra key, set to true, on the intents that
	 * openOptionPage starts.
	 */
	private final String logTag = OptimumActivity.class.getSimpleName();
	private Context context;
	private Activity activity;
	
	private BatteryOptimizer optimizer;
	private RadiaOptProgress radialView;
	private OptimumHelper helper;
	
	private TextView optimumText;
	private TextView adviseText;
	private Button actionButton;
	/**
	 * actionMode is set only by showSaveHint and showCompleteHint, and performAction branches on
	 * it. It is 0, which matches no case, until bindViews first runs refreshState.
	 */
	private final int modeComplete = 1;
	private final int modeSave = 2;
	private int actionMode;
	
	
	/**
	 * optionViews and optionButtons are parallel arrays, so index i in one is the button for row i
	 * in the other. Each visible button is tagged with its row id so that onOptionClicked can
	 * dispatch on it.
	 */
	private int[] optionViews = {R.id.option1, R.id.option2, R.id.option3, 
								R.id.option4, R.id.option5, R.id.option6};
	
	private int[] optionButtons = {R.id.option1btn, R.id.option2btn, R.id.option3btn, 
								R.id.option4btn, R.id.option5btn, R.id.option6btn};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The order matters. initContext sets context, which initProgress needs for the
		// optimizer. bindViews calls refreshState and refreshOptions, which need both optimizer
		// and radialView.
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content; Android throws if
		// the order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_optimum);
		initContext();
		initProgress();
		bindViews();
		
	}

	private void initContext()
	{
		context = this;
		activity = this;
		BatteryApplication.getInstance().addActivity(this);
		helper = new OptimumHelper(context);
	}
	
	private void bindViews()
	{
		findViewById(R.id.backlayout).setOnClickListener(this);
		
		optimumText = (TextView)findViewById(R.id.optimumtext);
		adviseText = (TextView)findViewById(R.id.advisetext);
		
		actionButton = (Button)findViewById(R.id.optimumbtn);
		actionButton.setOnClickListener(this);
		
		refreshState();
		refreshOptions();
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// onCreate does not run again for an existing instance that receives a new intent, so the
		// optimizer is refreshed here and the gauge, rows and hint are redrawn.
		optimizer.refresh();
		radialView.setCurrentValue(optimizer.getScore());
		radialView.invalidate();
		refreshState();
		refreshOptions();
	}
	
	private void refreshState()
	{
		// The score is read once per call. Both items must be present in the map with non-null
		// Boolean values, because a missing item or value fails on unboxing.
		int batteryValue = optimizer.getScore();
		HashMap<Integer, OptimumItem> optimumItemMap = optimizer.getItems();
		// Items are looked up by the optimizer's item keys, and their value fields are unboxed as
		// Boolean.
		OptimumItem brightItem = optimumItemMap.get(BatteryOptimizer.ITEM_BRIGHTNESS);
		OptimumItem screenItem = optimumItemMap.get(BatteryOptimizer.ITEM_SCREEN_TIMEOUT);
		
		// the score needed for "complete" depends on which of the two items are set
		if ((Boolean)brightItem.value && (Boolean)screenItem.value)
		{
			if (batteryValue < 100)
			{
				showSaveHint();
			} else
			{
				showCompleteHint();
			}
		} else if ((Boolean)brightItem.value && !(Boolean)screenItem.value)
		{
			// Only one of the two items is set, so the bar is 95. For example, a score of 94 gives
			// the save hint and 95 gives the complete hint.
			if (batteryValue < 95)
			{
				showSaveHint();
			} else
			{
				showCompleteHint();
			}
		} else if (!(Boolean)brightItem.value && (Boolean)screenItem.value)
		{
			if (batteryValue < 95)
			{
				showSaveHint();
			} else
			{
				showCompleteHint();
			}
		} else
		{
			// Neither item is set, so the bar drops to 90. A score of 90 already counts as
			// complete.
			if (batteryValue < 90)
			{
				showSaveHint();
			} else
			{
				showCompleteHint();
			}
		}
	}
	
	/**
	 * Hides the advice text and turns the button into the save-now action. showCompleteHint below
	 * shows both texts and makes the button close the screen.
	 */
	private void showSaveHint()
	{
		actionMode = modeSave;
		adviseText.setVisibility(View.GONE);
		optimumText.setVisibility(View.VISIBLE);
		optimumText.setText(R.string.optimum_better_battery);
		actionButton.setText(R.string.optimum_now_save);
	}
	private void showCompleteHint()
	{
		actionMode = modeComplete;
		adviseText.setVisibility(View.VISIBLE);
		optimumText.setVisibility(View.VISIBLE);
		optimumText.setText(R.string.optimum_limit_save);
		actionButton.setText(R.string.optimum_now_complete);
	}
	
	private void refreshOptions()
	{
		for (int i = 0;i < optionViews.length;i ++)
		{
			// The switch dispatches on the row id, not on the index, so reordering optionViews
			// also reorders the rows without breaking the match.
			ImageView optionView = (ImageView)findViewById(optionViews[i]);
			switch (optionViews[i])
			{
				// Row 1 is handled inline because it also fills linetext1 with the drain-app
				// count. Any count above zero counts as not optimized.
				case R.id.option1:
					((TextView)findViewById(R.id.linetext1)).setText(context.getString(R.string.optimum_line_text_1, optimizer.getDrainAppCount()));
					if (optimizer.getDrainAppCount() > 0)
					{
						optionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.warming));
						findViewById(optionButtons[i]).setVisibility(View.VISIBLE);
						findViewById(optionButtons[i]).setOnClickListener(this);
						findViewById(optionButtons[i]).setTag(optionViews[i]);
						
					} else
					{
						optionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.complete));
						findViewById(optionButtons[i]).setVisibility(View.GONE);
					}
					break;
					
				case R.id.option2:
					updateOption(i, optionView, optimizer.isWifiOptimized());
					break;
				case R.id.option3:
					updateOption(i, optionView, optimizer.isBrightnessOptimized());
					break;
				case R.id.option4:
					// Row 4 is fine when the screen timeout is not too long, hence the negation
					// before it is passed as isOk.
					updateOption(i, optionView, !optimizer.isScreenTimeoutTooLong());
					break;
				case R.id.option5:
					updateOption(i, optionView, optimizer.isCpuOptimized());
					break;
				case R.id.option6:
					updateOption(i, optionView, optimizer.isAppsFrozen());
					break;
					
				default:
					break;
			}
		}
		
	}
	/**
	 * When isOk is true, shows the complete icon and hides the row button. Otherwise shows the
	 * warning icon and a visible button with a click listener, tagged with the row id. Each call
	 * also redraws the gauge from the current score, so the gauge follows whatever optimize just
	 * changed.
	 */
	private void updateOption(int pos, ImageView optionView, boolean isOk)
	{
		if (isOk)
		{
			optionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.complete));
			findViewById(optionButtons[pos]).setVisibility(View.GONE);
		} else
		{
			optionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.warming));
			findViewById(optionButtons[pos]).setVisibility(View.VISIBLE);
			findViewById(optionButtons[pos]).setOnClickListener(this);
			findViewById(optionButtons[pos]).setTag(optionViews[pos]);
		}
		radialView.setCurrentValue(optimizer.getScore());
		radialView.invalidate();
	}
	
	/**
	 * The gauge is first drawn from the score held before refresh runs. updateOption redraws it
	 * right after, when bindViews refreshes the rows.
	 */
	private void initProgress()
	{
		optimizer = BatteryOptimizer.getInstance(context);
		
		radialView = (RadiaOptProgress)findViewById(R.id.radial_view);
		radialView.setCurrentValue(optimizer.getScore());
		radialView.invalidate();
		
		optimizer.refresh();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.backlayout:
				activity.finish();
				break;
			case R.id.optimumbtn:
				performAction();
				break;
			case R.id.option1btn:
			case R.id.option2btn:
			case R.id.option3btn:
			case R.id.option4btn:
			case R.id.option5btn:
			case R.id.option6btn:
				// The tag is the row id stored as an Integer by refreshOptions or updateOption,
				// and it is unboxed for the dispatch.
				onOptionClicked((Integer)v.getTag());
				break;
			default:
				break;
		}
	}
	
	/**
	 * In save mode, applies every optimization and redraws rows, gauge and hint, which can switch
	 * the button to complete mode. In complete mode, only closes the screen.
	 */
	private void performAction()
	{
		switch (actionMode)
		{
			case modeSave:
				optimizer.optimizeAll();
				refreshOptions();
				refreshState();
				break;
				
			case modeComplete:
				finish();
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Rows 1 to 4 call optimize with their matching constant and then redraw. Rows 5 and 6 go
	 * through openOptionPage instead.
	 */
	private void onOptionClicked(int viewId)
	{
		switch (viewId)
		{
			case R.id.option1:
				optimumFocused();
				break;
			
			case R.id.option2:
				wifiFocused();
				break;
				
			case R.id.option3:
				brightFocused();
				break;
				
			case R.id.option4:
				screenTimeFocused();
				break;
				
			case R.id.option5:
				openOptionPage(viewId);
				break;
			case R.id.option6:
				openOptionPage(viewId);
				break;
				
			default:
				break;
		}
	}
	
	private void optimumFocused()
	{
		optimizer.optimize(BatteryOptimizer.OPTIMIZE_DRAIN_APPS);
		refreshOptions();
		refreshState();
	}
	
	private void wifiFocused()
	{
		optimizer.optimize(BatteryOptimizer.OPTIMIZE_WIFI);
		refreshOptions();
		refreshState();
	}
	
	private void brightFocused()
	{
		optimizer.optimize(BatteryOptimizer.OPTIMIZE_BRIGHTNESS);
		refreshOptions();
		refreshState();
	}
	
	private void screenTimeFocused()
	{
		optimizer.optimize(BatteryOptimizer.OPTIMIZE_SCREEN_TIMEOUT);
		refreshOptions();
		refreshState();
	}
	
	private void openOptionPage(int viewId)
	{
		int rootMode = DeviceInfo.getInstance(context).getMode();
		// root ready and root denied are handled by the helper, no root opens the page directly
		if (rootMode == DeviceInfo.STATE_ROOT_READY) {
			helper.handleRootMode();
		} else if (rootMode == DeviceInfo.STATE_ROOT_DENIED) {
			helper.handleLimitedMode();
		} else {
			// Without root, row 5 opens CpuFMActivity and row 6 opens FrozenActivity. Each intent
			// has FLAG_ACTIVITY_NEW_TASK and the logTag extra set to true.
			if (viewId == R.id.option5) {
				Intent cpuIntent = new Intent(context, CpuFMActivity.class);
			    cpuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    cpuIntent.putExtra(logTag, true);
			    context.startActivity(cpuIntent);
			} else {
				Intent frozenIntent = new Intent(context, FrozenActivity.class);
			    frozenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    frozenIntent.putExtra(logTag, true);
			    context.startActivity(frozenIntent);
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The Umeng analytics library expects onPause and onResume to be paired so it can time
		// each visit to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the optimizer taken through getInstance in initProgress when the screen goes
		// away.
		BatteryOptimizer.release();
	}

}
