/*
 * Process-wide singleton that merges readings under its own lock and then notifies the
 * DataObservable observers with the merged status.
 */
package cn.brareno.shengdiandashi.battery;

import com.apkol.utils.observer.DataObservable;

/**
 * Keeps the last battery status and hands it to every registered observer.
 */
public class BatteryStatusManager extends DataObservable {

    private static BatteryStatusManager instance;
    private BatteryStatus current;

    public static synchronized BatteryStatusManager getInstance() {
        if (instance == null) {
            instance = new BatteryStatusManager();
        }
        return instance;
    }

    /**
     * A source 2 status replaces the held one; a source 1 status only sets its charging flag.
     */
    public void updateStatus(BatteryStatus status) {
        BatteryStatus held;
        synchronized (this) {
            // A plug event that arrives before any full reading has nothing to merge into, so it
            // becomes the held status itself.
            if (status.source == 1 && current != null) {
                current.charging = status.charging;
            } else {
                current = status;
            }
            held = current;
        }
        // Called outside the lock, so an observer that calls getStatus does not wait on it and
        // gets the status as it stood after this update.
        notifyObservers(held);
    }

    public synchronized BatteryStatus getStatus() {
        return current;
    }
}
