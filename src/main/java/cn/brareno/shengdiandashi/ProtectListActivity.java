/*
 * Lists the apps stored as protected in a content provider and lets the user remove them. onCreate
 * starts a background ListLoader that fills allApps with installed user apps and posts
 * stateAppsLoaded to a ProtectListHandler. refreshProtectList keeps the apps the provider knows.
 * removeProtectItem deletes one entry from the provider and posts stateItemRemoved. The back key,
 * the back layout and the cancel id all go to TaskManagerActivity and finish this screen, while
 * the add button goes to AddProtectActivity.
 */
package cn.brareno.shengdiandashi;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.brareno.shengdiandashi.util.SystemUtils;

import com.apkol.utils.ToastUtil;
import cn.brareno.shengdiandashi.util.AppInfo;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;

public class ProtectListActivity extends BaseActivity implements View.OnClickListener {

	List<AppInfo> protectList;
	private final String logTag = ProtectListActivity.class.getSimpleName();
	private ArrayList<AppInfo> allApps = null;
	private ImageView loadImage;
	/**
	 * Codes for messages to handler: stateAppsLoaded after the background load, and
	 * stateItemRemoved after a successful delete.
	 */
	final private int stateAppsLoaded = 1;
	final private int stateItemRemoved = 2;

	ProtectListAdapter listAdapter;
	RelativeLayout contentLayout;
	RelativeLayout loadingLayout;
	Handler handler = new ProtectListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protectlist);
		loadProtectApps();
		initViews();
	}

	private void loadProtectApps() {
		// context and activity must be set before the loader thread starts, because ListLoader
		// reads context. initViews also uses it for the loading animation.
		context = this;
		activity = this;
		protectList = new ArrayList<AppInfo>();
		new Thread(new ListLoader()).start();
	}

	private void initViews() {
		findViewById(R.id.backlayout).setOnClickListener(this);
		findViewById(R.id.add).setOnClickListener(this);

		loadingLayout = (RelativeLayout) findViewById(R.id.protect_loading);

		loadImage = (ImageView) findViewById(R.id.loadImg);
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.load_data_rotate);
		loadImage.setAnimation(anim);
		// The spinning loading image starts at once and runs while ListLoader works in the
		// background.
		anim.startNow();
	}

	public class ListLoader implements Runnable {

		@Override
		public void run() {
			// Runs off the main thread. allApps stays null until this assignment, and the handler
			// gets stateAppsLoaded once it is set.
			allApps = SystemUtils.getInstalledUserApps(context);
			handler.sendEmptyMessage(stateAppsLoaded);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backlayout:
		case R.id.cancle:
			openTaskManager();
			break;

		case R.id.add:
			Intent addProtectIntent = new Intent(context,
					AddProtectActivity.class);
			startActivity(addProtectIntent);
			activity.finish();
			break;

		default:
			break;
		}

	}

	public void openTaskManager() {
		Intent intent = new Intent(context, TaskManagerActivity.class);
		startActivity(intent);
		activity.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and goes to TaskManagerActivity, the same as the back layout.
		// Other keys get the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			openTaskManager();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void removeProtectItem(int position) {
		// position must be a valid index into protectList. delete returns the number of rows
		// removed, so 0 means nothing matched: the item stays and a toast with its label is shown.
		// Otherwise the item leaves the list at that same position.
		AppInfo removeApp = protectList.get(position);
		int result = removeProtect(removeApp.getPackageName());
		if (result == 0) {
			ToastUtil.show(context, removeApp.getLabel() + "移除失败");
		} else {
			protectList.remove(position);
			handler.sendEmptyMessage(stateItemRemoved);
		}
	}

	/**
	 * Any row whose PackageName equals the argument makes the result true. The cursor is closed
	 * before returning.
	 */
	private boolean isProtected(String packageName) {
		boolean result = false;
		Uri proUri = Uri
				.parse("content://cn.brareno.shengdiandashi.provider.protectprovider/packagename");
		Cursor cu = getContentResolver().query(proUri,
				new String[] { "_id", "packagename" },
				"PackageName=?",
				new String[] { packageName }, "_id");
		if (cu.moveToNext()) {
			result = true;
		}
		cu.close();
		return result;
	}

	private int removeProtect(String packageName) {
		Uri proUri = Uri
				.parse("content://cn.brareno.shengdiandashi.provider.protectprovider/packagename");
		return context.getContentResolver().delete(proUri,
				"PackageName=?",
				new String[] { packageName });
	}

	/**
	 * Rebuilds protectList from scratch with one provider query per installed app. It needs
	 * allApps to be non-null, which holds only after ListLoader has run.
	 */
	final void refreshProtectList() {
		protectList.clear();
		for (AppInfo app : allApps) {
			if (isProtected(app.getPackageName())) {
				protectList.add(app);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
