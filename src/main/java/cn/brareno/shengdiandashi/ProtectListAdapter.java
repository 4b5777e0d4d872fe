/*
 * Adapter that reads owner.protectList directly, so any change to that list must be followed by
 * notifyDataSetChanged. Each bound row gets a fresh listener that carries its position and hands
 * removal to ProtectListActivity.removeProtectItem.
 */
package cn.brareno.shengdiandashi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brareno.shengdiandashi.util.AppInfo;

import com.duolw.sd.R;

/**
 * One row per protected app, with a button that takes it out of the protect list.
 */
class ProtectListAdapter extends BaseAdapter {
    final ProtectListActivity owner;

    ProtectListAdapter(ProtectListActivity activity) {
        owner = activity;
    }

    @Override
    public int getCount() {
        return owner.protectList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.protectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their inflated views; only the icon, the label and the listener are
        // bound again.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner).inflate(R.layout.listview_item_protect, parent, false);
        }
        AppInfo app = owner.protectList.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.pname)).setText(app.getLabel());
        View remove = convertView.findViewById(R.id.remove);
        // A new listener on every bind, so that a recycled row points at its current position
        // rather than the one it was first made for.
        remove.setOnClickListener(new RemoveClickListener(position));
        return convertView;
    }

    private class RemoveClickListener implements View.OnClickListener {
        private final int position;

        RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            owner.removeProtectItem(position);
        }
    }
}
