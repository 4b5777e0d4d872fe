/*
 * Stores itself in a static field when the process starts, so getInstance returns null only before
 * onCreate. addActivity keeps a list of registered screens and skips one already present.
 */
package cn.brareno.shengdiandashi;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the one application instance and the activities the screens register.
 */
public class BatteryApplication extends Application {

    private static BatteryApplication instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BatteryApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // contains uses equals, so registering the same activity twice leaves one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }
}
