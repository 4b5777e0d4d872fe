/*
 * Manages at most one small and one big overlay window, kept in static fields so every caller
 * shares them. Create methods add a view only when its field is null, and remove methods clear the
 * field, so repeated calls are no-ops. isWindowShowing therefore reflects both fields. The small
 * window shows the battery percent, which updateSmallWindow refreshes from the shared battery
 * status.
 */
package cn.brareno.shengdiandashi.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.brareno.shengdiandashi.battery.BatteryStatus;
import cn.brareno.shengdiandashi.battery.BatteryStatusHolder;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.duolw.sd.R;

/**
 * Adds, updates and removes the small and the big floating windows.
 */
public class FloatWindowUtil {

    private static FloatWindowSmall smallWindow;
    private static FloatBigWindow bigWindow;

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Shared overlay setup: every window is an application overlay drawn with an alpha channel,
     * while callers choose flags, gravity and size.
     */
    private static WindowManager.LayoutParams overlayParams(int flags, int gravity, int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.RGBA_8888;
        params.flags = flags;
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        return params;
    }

    /** The small window starts at the right edge, halfway down the screen. */
    public static void createSmallWindow(Context context) {
        if (smallWindow == null) {
            WindowManager wm = windowManager(context);
            smallWindow = new FloatWindowSmall(context);
            // Not touch-modal and not focusable, so touches outside the window reach the apps
            // below and key input stays with them.
            WindowManager.LayoutParams params = overlayParams(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, Gravity.LEFT | Gravity.TOP,
                    FloatWindowSmall.width, FloatWindowSmall.height);
            // Because of the left-top gravity, x is the full display width and y is half its
            // height, both measured from the top-left corner.
            params.x = wm.getDefaultDisplay().getWidth();
            params.y = wm.getDefaultDisplay().getHeight() / 2;
            smallWindow.setParams(params);
            wm.addView(smallWindow, params);
        }
    }

    public static void removeSmallWindow(Context context) {
        if (smallWindow != null) {
            windowManager(context).removeView(smallWindow);
            smallWindow = null;
        }
    }

    public static void createBigWindow(Context context) {
        if (bigWindow == null) {
            bigWindow = new FloatBigWindow(context);
            // Flags of 0 make the big window focusable and touch-modal, centred on screen.
            windowManager(context).addView(bigWindow, overlayParams(0, Gravity.CENTER,
                    FloatBigWindow.layoutWidth, FloatBigWindow.layoutHeight));
        }
    }

    public static void removeBigWindow(Context context) {
        if (bigWindow != null) {
            windowManager(context).removeView(bigWindow);
            bigWindow = null;
        }
    }

    /** Writes the current battery percent into the small window. */
    public static void updateSmallWindow(Context context) {
        BatteryStatus status = BatteryStatusHolder.getInstance(context).getStatus();
        // Does nothing when the small window is absent or no battery status has arrived yet.
        if (smallWindow != null && status != null) {
            TextView percent = (TextView) smallWindow.findViewById(R.id.text_batterylevel);
            percent.setText(SystemUtils.getProgressPercent(status) + "%");
        }
    }

    public static boolean isWindowShowing() {
        return smallWindow != null || bigWindow != null;
    }
}
