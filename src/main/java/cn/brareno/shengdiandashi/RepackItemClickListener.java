/*
 * Click handler for a recycle bin row's restore area. It casts the view tag to AppInfo, so the row
 * binder must set that tag.
 */
package cn.brareno.shengdiandashi;

import android.view.View;

import cn.brareno.shengdiandashi.util.AppInfo;

/**
 * Restores the app that the row's restore area carries as its tag.
 */
class RepackItemClickListener implements View.OnClickListener {
    final RePackActivity owner;

    RepackItemClickListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.repackApp((AppInfo) v.getTag());
    }
}
