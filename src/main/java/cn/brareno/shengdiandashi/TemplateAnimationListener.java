/*
 * Animation callback for RePackActivity's guide overlay. Start and repeat do nothing. At the end
 * it sets templateLayout to GONE, so the faded layer takes no space and gets no touches.
 */
package cn.brareno.shengdiandashi;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the guide overlay once its fade ends.
 */
class TemplateAnimationListener implements Animation.AnimationListener {
    final RePackActivity owner;

    TemplateAnimationListener(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.templateLayout.setVisibility(View.GONE);
    }
}
