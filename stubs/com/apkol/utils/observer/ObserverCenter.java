/*
 * Replacement for the com.apkol.utils library, which no registry serves: the one shared
 * DataObservable of the app.
 */
package com.apkol.utils.observer;

public class ObserverCenter {

    private static final DataObservable registry = new DataObservable();

    public static DataObservable getRegistry() {
        return registry;
    }
}
