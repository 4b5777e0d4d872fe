/*
 * Replacement for the com.apkol.utils library, which no registry serves: a ListView with its own
 * adapter over a list, whose rows a BaseListViewListener binds.
 */
package com.apkol.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BaseListView extends ListView implements AdapterView.OnItemClickListener {

    private List<Object> data = new ArrayList<Object>();
    private int layoutResId;
    private BaseListViewListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return listener == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return listener.isItemEnabled(data, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            }
            return listener.getView(data, position, convertView, parent);
        }
    };

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void setBaseCondition(List<Object> list) {
        data = list;
    }

    public void setLayoutResId(int resId) {
        layoutResId = resId;
    }

    public void setBaseListViewListener(BaseListViewListener baseListViewListener) {
        listener = baseListViewListener;
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null && position < data.size()) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
