/*
 * Updates ProtectListActivity's list, adapter and loading layout on the handler's looper thread,
 * chosen by message code.
 */
package cn.brareno.shengdiandashi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.duolw.sd.R;

/**
 * 1: the installed apps are loaded, so the protected ones are listed; 2: an item was removed.
 */
class ProtectListHandler extends Handler {
    final ProtectListActivity owner;

    ProtectListHandler(ProtectListActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.refreshProtectList();
                // listAdapter is first set here, so a what=2 message must come after a what=1.
                owner.listAdapter = new ProtectListAdapter(owner);
                ((ListView) owner.findViewById(R.id.protectlist)).setAdapter(owner.listAdapter);
                // The loading layout is hidden only after the list has its adapter.
                owner.loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                owner.listAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
