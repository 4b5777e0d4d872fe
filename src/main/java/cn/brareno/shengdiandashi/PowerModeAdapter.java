/*
 * Binds one power mode per list row and routes every clickable part of the row back to
 * PowerModeFragment, whose onClick dispatches on the view id and reads the bean stored in the tag.
 * The row is checked when its id equals the fragment's currentModeId, so refreshing the list after
 * a selection moves the check mark. A static flag on the fragment skips the check animation the
 * first time the current row is drawn.
 */
package cn.brareno.shengdiandashi;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brareno.shengdiandashi.util.PowerModeBean;

import com.apkol.utils.ui.BaseListViewListener;
import com.duolw.sd.R;

import java.util.List;

class PowerModeAdapter extends BaseListViewListener {
    final PowerModeFragment owner;

    PowerModeAdapter(PowerModeFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean isItemEnabled(List<Object> data, int position) {
        return false;
    }

    @Override
    public View getView(List<Object> data, int position, View currentConvertView, ViewGroup parent) {

        PowerModeBean bean = null;
        // Positions at or past the end of the data leave the row view as it was.
        if (position < data.size()) {
            bean = (PowerModeBean) data.get(position);

            // mode title
            ((TextView) currentConvertView.findViewById(R.id.modetitle)).setText(bean.name);
            TextView modeDetail = (TextView) currentConvertView.findViewById(R.id.modedetail);
            // mode detail
            if (null != bean.detail) {
                modeDetail.setVisibility(View.VISIBLE);
                modeDetail.setText(bean.detail);
            } else
                // hide detail view
                modeDetail.setVisibility(View.GONE);
            // 绑定 点击更改模式
            LinearLayout circleLayout = (LinearLayout) currentConvertView.findViewById(R.id.circlelayout);
            circleLayout.setTag(bean);
            // The fragment's onClick treats this id as a mode selection and applies the bean from
            // the tag.
            circleLayout.setOnClickListener(owner);
            LinearLayout circlelayer = (LinearLayout) currentConvertView.findViewById(R.id.circlelayer);

            // Highlights only the row whose id matches the applied mode; every other row gets the
            // unchecked background.
            if (owner.currentModeId == bean.id) {
                circlelayer.setBackgroundDrawable(owner.resources.getDrawable(R.drawable.power_mode_check));
                // The flag is static, so the first drawing of the checked row in the process only
                // sets it, and every later redraw, such as after a selection, plays the scale
                // animation.
                if (PowerModeFragment.animationShown) {
                    circlelayer.startAnimation(AnimationUtils.loadAnimation(owner.context,
                            R.anim.btn_check_scale));
                } else {
                    PowerModeFragment.animationShown = true;
                }
            } else {
                circlelayer.setBackgroundDrawable(owner.resources
                        .getDrawable(R.drawable.btn_check_off_holo_light));
            }
            // 修改
            RelativeLayout editLayout = (RelativeLayout) currentConvertView.findViewById(R.id.editlayout);
            // The listener and the tag are both needed: the fragment opens the editor with the
            // bean taken from this tag.
            editLayout.setOnClickListener(owner);
            editLayout.setTag(bean);
            // 展示mode 具体详情
            LinearLayout detailLayout = (LinearLayout) currentConvertView.findViewById(R.id.detaillayout);
            // Tapping the detail area opens the fragment's detail dialog for this bean.
            detailLayout.setOnClickListener(owner);
            detailLayout.setTag(bean);
        }
        return currentConvertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
