/*
 * Adapts RePackActivity's rows for BaseListViewListener; bindItemView fills each row with its
 * AppInfo.
 */
package cn.brareno.shengdiandashi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.brareno.shengdiandashi.util.AppInfo;

import com.apkol.utils.ui.BaseListViewListener;

import java.util.List;

/**
 * Binds the recycle bin rows; taps go to the row's own areas.
 */
class RepackListListener extends BaseListViewListener {
    final RePackActivity owner;

    RepackListListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public boolean isItemEnabled(List<Object> data, int position) {
        // Every row reports itself disabled, so the row as a whole does not react, and taps reach
        // the areas bound in bindItemView.
        return false;
    }

    @Override
    public View getView(List<Object> data, int position, View convertView, ViewGroup parent) {
        owner.bindItemView(position, convertView, (AppInfo) data.get(position));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
