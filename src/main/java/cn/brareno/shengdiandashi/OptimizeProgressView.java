/*
 * Holds a RadiaOptProgress, a handler and a queue of steps. addStep fills the queue, and start
 * marks the object running and launches ProgressRunnable on a new thread. initProgress redraws
 * through postInvalidate, which may be called from a thread other than the UI thread.
 */
package cn.brareno.shengdiandashi;

import android.content.Context;
import android.os.Handler;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;
import cn.brareno.shengdiandashi.view.RadiaOptProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a RadiaOptProgress through queued ProgressSteps on a thread of its own; the handler gets
 * what=1 after the last step.
 */
public class OptimizeProgressView {

    final Context context;
    final Handler handler;
    final RadiaOptProgress progressView;
    final List<BatteryOptimizer.ProgressStep> steps = new ArrayList<BatteryOptimizer.ProgressStep>();
    /**
     * Declared volatile so that a write on one thread is seen on another without a lock.
     */
    volatile boolean running;
    int stepProgress;
    int currentValue;

    public OptimizeProgressView(Context context, Handler handler, RadiaOptProgress progressView) {
        this.context = context;
        this.handler = handler;
        this.progressView = progressView;
    }

    public void addStep(BatteryOptimizer.ProgressStep step) {
        // Locks on the list itself, so steps added while another thread runs do not corrupt it;
        // readers must take the same lock.
        synchronized (steps) {
            steps.add(step);
        }
    }

    public void start() {
        running = true;
        new Thread(new ProgressRunnable(this)).start();
    }

    void initProgress(int value) {
        currentValue = value;
        // Each new start value resets the step counter to 0.
        stepProgress = 0;
        progressView.setCurrentValue(value);
        progressView.postInvalidate();
    }

    void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because sleep cleared it, so the caller can still see
            // it; the wait just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
