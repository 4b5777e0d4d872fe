/*
 * Click handler for the mode-detail dialog's cancel button; it closes the fragment's detail dialog
 * and applies nothing.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PowerModeFragment owner;

    CancelClickListener(PowerModeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog(owner.detailDialog);
    }

}
