/*
 * Replacement for the com.apkol.utils library, which no registry serves: inflates a layout.
 */
package com.apkol.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {

    public static View inflate(Context context, int resId) {
        return LayoutInflater.from(context).inflate(resId, null);
    }
}
