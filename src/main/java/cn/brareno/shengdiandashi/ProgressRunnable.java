/*
 * Worker loop that animates an optimization progress view step by step. While owner.running is
 * set, it takes the first queued step under the steps lock and advances the shared counters one
 * unit every 30 ms until step.count. It posts a redraw after each unit and then removes the step.
 * A step marked last clears running and sends message 1 to the owner's handler.
 */
package cn.brareno.shengdiandashi;

import android.os.Message;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;

class ProgressRunnable implements Runnable {

    final OptimizeProgressView owner;

    ProgressRunnable(OptimizeProgressView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initProgress(0);
        while (owner.running) {
            synchronized (owner.steps) {
                if (owner.steps.size() > 0) {
                    BatteryOptimizer.ProgressStep step = owner.steps.get(0);
                    while (owner.stepProgress < step.count) {
                        owner.stepProgress++;
                        ++owner.currentValue;
                        if (step.textResId != 0) {
                            // Only steps with a non-zero text resource change the secondary label;
                            // the others keep the previous text.
                            owner.progressView.setSecondaryText(owner.context.getString(step.textResId));
                        }
                        owner.progressView.setCurrentValue(owner.currentValue);
                        owner.progressView.postInvalidate();
                        owner.delay(30);
                    }
                    // Reset so the next step counts from zero, while currentValue keeps growing
                    // across steps.
                    owner.stepProgress = 0;
                    owner.steps.remove(0);
                    // 最后一步 优化完成
                    if (step.last) {
                        owner.running = false;
                        Message msg = Message.obtain();
                        msg.what = 1;
                        owner.handler.sendMessage(msg);
                    }
                }
            }
        }
    }
}
