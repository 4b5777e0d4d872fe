/*
 * Replacement for the com.apkol.utils library, which no registry serves: binds the rows of a
 * BaseListView.
 */
package com.apkol.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

public abstract class BaseListViewListener {

    public abstract boolean isItemEnabled(List<Object> data, int position);

    public abstract View getView(List<Object> data, int position, View convertView, ViewGroup parent);

    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
