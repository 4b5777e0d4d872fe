/*
 * Shows the apps held in RecycleBinManager's recycle bin, lets the user restore one or clear them
 * all, and reacts to the results as an ObserverCenter observer. Restore and clear only start the
 * work and open a tip dialog. The outcome arrives later in onDataChanged as a Message
 * (MSG_RESTORED or MSG_CLEARED), which updates repackList, the list view and the empty state.
 * Analytics events under eventKey record each visit and each outcome. The observer is registered
 * in initData and unregistered in onDestroy.
 */
package cn.brareno.shengdiandashi;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brareno.shengdiandashi.core.OptimumHelper;
import cn.brareno.shengdiandashi.core.RecycleBinManager;
import cn.brareno.shengdiandashi.util.AppHelper;
import cn.brareno.shengdiandashi.util.AppInfo;

import com.apkol.utils.LogUtils;
import com.apkol.utils.PreferenceUtil;
import com.apkol.utils.ToastUtil;
import com.apkol.utils.observer.DataObserver;
import com.apkol.utils.observer.ObserverCenter;
import com.apkol.utils.observer.DataObservable;
import com.apkol.utils.ui.BaseListView;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RePackActivity extends BaseActivity implements View.OnClickListener, DataObserver
{
	private BaseListView listView;
	private Button oneKeyButton;
	RelativeLayout templateLayout;
	private LinearLayout emptyLayout;
	OptimumHelper helper;
	String logTag = RePackActivity.class.getSimpleName();
	private ArrayList<Object> repackList = null;
	private Resources resources;
	Dialog dialog = null;
	boolean needRefresh = true;
	String eventKey = "RePackActivity";
	private DataObservable observerRegistry;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_re_pack);
		// initData must run first: initViews hands repackList to the list view and reads its size
		// in updateEmptyState, and updateTemplateVisibility needs templateLayout from initViews.
		initData();
		initViews();
		updateTemplateVisibility();
		
		HashMap<String, String> hashMap =new HashMap<String, String>();
		hashMap.put(eventKey,"回收站");
		AppHelper.logEvent(context, "uninstallsoft",hashMap);
	}

	private void initData()
	{
		resources = getResources();
		observerRegistry = ObserverCenter.getRegistry();
		observerRegistry.register(this);
		helper = new OptimumHelper(context);
		// updateEmptyState calls size on this list, so it must be non-null from here on.
		repackList = RecycleBinManager.getInstance(context).getPackedApps();
		BatteryApplication.getInstance().addActivity(this);
	}

	private void initViews()
	{
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.backlayout);
		backLayout.setOnClickListener(new BackClickListener(this));

		oneKeyButton = (Button) findViewById(R.id.onekeyclean);
		oneKeyButton.setOnClickListener(new OneKeyCleanListener(this));

		listView = (BaseListView) findViewById(R.id.repackListView);
		listView.setBaseCondition(repackList);
		listView.setLayoutResId(R.layout.listview_item_repack);
		listView.setDividerHeight(1);
		listView.setBaseListViewListener(new RepackListListener(this));

		templateLayout = (RelativeLayout) findViewById(R.id.template);
		templateLayout.setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.repackEmpty);
		updateEmptyState();
	}

	private void updateTemplateVisibility()
	{
		// the guide overlay is shown only once, and only when the list has entries
		if (!PreferenceUtil.getInstance(context).getBoolean("MF",false))
		{
			if (repackList != null && repackList.size() > 0)
			{
				// The flag is set only when the overlay is actually shown. A visit with an empty
				// list does not use up the one showing.
				PreferenceUtil.getInstance(context).putBoolean("MF",true);
				templateLayout.setVisibility(View.VISIBLE);
			} else
			{
				templateLayout.setVisibility(View.GONE);
			}
		} else
		{
			templateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills one list row and stores the AppInfo as the tag on both the restore area and the detail
	 * area, for their click listeners to read.
	 */
	final void bindItemView(int position, View item, AppInfo app)
	{
		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		TextView pname = (TextView) item.findViewById(R.id.pname);
		TextView brief = (TextView) item.findViewById(R.id.brief);
		TextView size = (TextView) item.findViewById(R.id.appsize);

		pname.setText(app.name);
		brief.setText(app.brief);
		size.setText(app.size);
		icon.setBackgroundDrawable(app.getIcon());

		View repack = item.findViewById(R.id.repack_layout);
		repack.setTag(app);
		repack.setOnClickListener(new RepackItemClickListener(this));
		View detail = item.findViewById(R.id.detail_layout);
		detail.setTag(app);
		detail.setOnClickListener(new DetailClickListener(this));
	}

	/**
	 * Reuses the shared app dialog but relabels its delete button as restore. The button's tag
	 * carries the app, which onClick's delbtn case passes to repackApp.
	 */
	void showAppDialog(AppInfo program)
	{
		dialog = AppHelper.createAppDialog(context, program);
		Button close = (Button) dialog.findViewById(R.id.closebtn);
		close.setOnClickListener(this);
		Button repackBtn = (Button) dialog.findViewById(R.id.delbtn);
		repackBtn.setTag(program);
		repackBtn.setText(R.string.repack_btn);
		repackBtn.setOnClickListener(this);
	}

	@Override
	public void onDataChanged(Object changedData)
	{
		if (changedData != null && changedData instanceof Message)
		{
			Message msg = (Message) changedData;
			switch (msg.what)
			{
				// MSG_RESTORED carries the restored AppInfo, or null on failure. The app leaves the
				// list only if equals finds it there.
				case RecycleBinManager.MSG_RESTORED:
					AppInfo app = (AppInfo) msg.obj;
					if (app != null)
					{
						ToastUtil.show(context, R.string.unins_app_repack_suc);
						if (repackList.contains(app))
						{
							repackList.remove(app);
							listView.setBaseCondition(repackList);
							listView.refresh();
						}
						LogUtils.i(logTag, "onObserChange=" + app.getPackageName());
						HashMap<String, String> hashMap =new HashMap<String, String>();
						hashMap.put(eventKey,"还原成功");
						AppHelper.logEvent(context, "uninstallsoft",hashMap);
					} else
					{
						ToastUtil.show(context, R.string.unins_app_repack_fail);
						HashMap<String, String> hashMap =new HashMap<String, String>();
						hashMap.put(eventKey,"还原失败");
						AppHelper.logEvent(context, "uninstallsoft",hashMap);
					}
					// RefreshRunnable is posted on both success and failure, so it runs after this
					// message handling is done.
					listView.post(new RefreshRunnable(this));
					break;
				// MSG_CLEARED reloads the whole list from RecycleBinManager instead of editing it,
				// then closes the tip dialog.
				case RecycleBinManager.MSG_CLEARED:
					repackList = RecycleBinManager.getInstance(context).getPackedApps();
					listView.setBaseCondition(repackList);
					listView.refresh();
					updateEmptyState();
					dismissDialog();
					needRefresh = true;
					HashMap<String, String> hashMap =new HashMap<String, String>();
					hashMap.put(eventKey,"一键清空");
					AppHelper.logEvent(context, "uninstallsoft",hashMap);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Only the empty case touches the button: it gets the onekey_btn_p background and is disabled.
	 * A non-empty list leaves the button as it is.
	 */
	final void updateEmptyState()
	{
		if (repackList.size() == 0)
		{
			oneKeyButton.setBackgroundResource(R.drawable.onekey_btn_p);
			oneKeyButton.setEnabled(false);
			emptyLayout.setVisibility(View.VISIBLE);
		} else
		{
			emptyLayout.setVisibility(View.GONE);
		}
	}

	final void showCleanDialog()
	{
		// If any dialog is still showing, the tap does nothing, so clearAll is not started twice.
		// The tip dialog stays until MSG_CLEARED calls dismissDialog.
		if (dialog == null || (!dialog.isShowing()))
		{
			dialog = AppHelper.createTipDialog(context, context.getResources().getString(R.string.repack_clean),
					context.getResources().getString(R.string.repack_clean_tips));
			RecycleBinManager.getInstance(context).clearAll();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (observerRegistry != null)
		{
			// The check covers the case where onCreate ended before initData set the registry.
			observerRegistry.unregister(this);
		}
	}

	final void openUninstallPage()
	{
		Intent intent = new Intent(this, UninstallActivity.class);
		context.startActivity(intent);
		// overridePendingTransition must follow startActivity to apply the slide to that
		// transition.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// Back opens UninstallActivity with a slide and leaves this activity unfinished.
			// Other keys go on to the default handling.
			openUninstallPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.template:
				Animation alpha = AnimationUtils.loadAnimation(this, R.anim.templte_alpha);
				templateLayout.startAnimation(alpha);
				alpha.setAnimationListener(new TemplateAnimationListener(this));
				break;
			case R.id.closebtn:
				dismissDialog();
				break;
			case R.id.delbtn:
				// The app dialog is dismissed first because repackApp puts its own tip dialog into
				// the same dialog field.
				dismissDialog();
				repackApp((AppInfo) view.getTag());
				break;

			default:
				break;
		}

	}

	final void dismissDialog()
	{
		// The field is cleared only when a showing dialog is dismissed. A dialog that is not
		// showing stays referenced.
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	final void repackApp(AppInfo program)
	{
		String packageName = program.getPackageName();
		// Replaces dialog with a tip dialog and asks RecycleBinManager to restore by package name.
		// The result comes back as MSG_RESTORED in onDataChanged, with null meaning failure.
		dialog = AppHelper.createTipDialog(context, context.getResources().getString(R.string.repack_btn),
				context.getResources().getString(R.string.repack_tips));
		RecycleBinManager.getInstance(context).restore(packageName);
	}
}
