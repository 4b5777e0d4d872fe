/*
 * Handles messages for FrozenActivity on the handler's thread. Message 3 finishes a freeze run: it
 * reloads and redraws the data, clears the working flag, disables the one-key button with its
 * pressed background, then calls onFreezeFinished. Message 4 hides the notice view, and other
 * codes are ignored.
 */
package cn.brareno.shengdiandashi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.duolw.sd.R;

class FrozenActivityHandler extends Handler {
    final FrozenActivity owner;

    FrozenActivityHandler(FrozenActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                owner.reloadData();
                owner.refreshViews();
                owner.working = false;
                owner.oneKeyButton.setEnabled(false);
                owner.oneKeyButton.setBackgroundResource(R.drawable.onekey_btn_p);
                owner.onFreezeFinished();
                break;
            case 4:
                owner.noticeView.setVisibility(View.GONE);
                break;
        }
    }
}
