/*
 * Click handler that hands a tap on the back row to RePackActivity.openUninstallPage, keeping only
 * its owner.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

/**
 * The back row opens the uninstall page, like the back key.
 */
class BackClickListener implements View.OnClickListener {
    final RePackActivity owner;

    BackClickListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.openUninstallPage();
    }
}
