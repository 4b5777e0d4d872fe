/*
 * Click handler for a recycle bin row's detail area. It casts the clicked view's tag to AppInfo,
 * so the row binder must set that tag.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

import cn.brareno.shengdiandashi.util.AppInfo;

/**
 * Opens the details of the app that the row's detail area carries as its tag.
 */
class DetailClickListener implements View.OnClickListener {
    final RePackActivity owner;

    DetailClickListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showAppDialog((AppInfo) v.getTag());
    }
}
