/*
 * Replacement for the com.apkol.utils library, which no registry serves: receives what a
 * DataObservable hands on.
 */
package com.apkol.utils.observer;

public interface DataObserver {

    void onDataChanged(Object data);
}
