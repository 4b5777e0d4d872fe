/*
 * Click handler for the one-key clean control; it only asks RePackActivity to show its clean
 * dialog.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

class OneKeyCleanListener implements View.OnClickListener {
    final RePackActivity owner;

    OneKeyCleanListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showCleanDialog();
    }
}
