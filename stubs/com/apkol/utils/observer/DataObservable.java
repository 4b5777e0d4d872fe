/*
 * Replacement for the com.apkol.utils library, which no registry serves: keeps observers and hands
 * each of them what changed.
 */
package com.apkol.utils.observer;

import java.util.ArrayList;
import java.util.List;

public class DataObservable {

    private final List<DataObserver> observers = new ArrayList<DataObserver>();

    public synchronized void register(DataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(DataObserver observer) {
        observers.remove(observer);
    }

    public void notifyObservers(Object data) {
        List<DataObserver> copy;
        synchronized (this) {
            copy = new ArrayList<DataObserver>(observers);
        }
        for (DataObserver observer : copy) {
            observer.onDataChanged(data);
        }
    }
}
