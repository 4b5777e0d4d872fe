/*
 * Static helpers for post-boot setup, analytics events through MobclickAgent, and two dialogs
 * filled from layout views. Both dialog builders get their dialog from SystemUtils.showDialog and
 * return it, so callers can bind further views.
 */
package cn.brareno.shengdiandashi.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brareno.shengdiandashi.floatwindow.FloatWindowMonitor;

import com.duolw.sd.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Post-boot setup, analytics events and the app and tip dialogs.
 */
public class AppHelper {

    public static void initAfterBoot(Context context) {
        // Getting the monitor instance is the whole setup; the returned instance is not kept.
        FloatWindowMonitor.getInstance(context);
    }

    /**
     * Forwards the event name and key-value pairs unchanged.
     */
    public static void logEvent(Context context, String event, HashMap<String, String> values) {
        MobclickAgent.onEvent(context, event, values);
    }

    /**
     * The app's details, with the buttons closebtn and delbtn for the caller to bind.
     */
    public static Dialog createAppDialog(Context context, AppInfo app) {
        // app_version and app_size are format resources that take brief and size as their
        // arguments.
        Dialog dialog = SystemUtils.showDialog(context, R.layout.dialog_app_detail);
        ((ImageView) dialog.findViewById(R.id.appicon)).setImageDrawable(app.getIcon());
        ((TextView) dialog.findViewById(R.id.appname)).setText(app.name);
        ((TextView) dialog.findViewById(R.id.appversion)).setText(context.getString(R.string.app_version, app.brief));
        ((TextView) dialog.findViewById(R.id.appsize)).setText(context.getString(R.string.app_size, app.size));
        ((TextView) dialog.findViewById(R.id.apppackage)).setText(app.getPackageName());
        return dialog;
    }

    public static Dialog createTipDialog(Context context, String title, String text) {
        Dialog dialog = SystemUtils.showDialog(context, R.layout.dialog_tip);
        ((TextView) dialog.findViewById(R.id.tiptitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tiptext)).setText(text);
        return dialog;
    }
}
