/*
 * Click handler for the detail dialog's confirm button: it takes the mode stored in the button's
 * tag, selects and applies it through the fragment, then closes the dialog.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

import cn.brareno.shengdiandashi.util.PowerModeBean;

class ConfirmClickListener implements View.OnClickListener {

    final PowerModeFragment owner;

    ConfirmClickListener(PowerModeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        PowerModeBean bean = (PowerModeBean) v.getTag();
        owner.selectMode(bean);
        owner.dismissDialog(owner.detailDialog);
    }
}
