/*
 * Drives OptimizeProgressView through two progress steps. It checks that the gauge ends at the sum
 * of the step counts, that each step's text reaches the gauge once and in order, and that exactly
 * one end message is posted. The anonymous gauge records its secondary texts and the anonymous
 * Handler records message codes, so both results can be compared as strings.
 */
package cn.brareno.shengdiandashi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;
import cn.brareno.shengdiandashi.view.RadiaOptProgress;
import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptimizeProgressViewTest {

    @Test
    public void twoStepsFillTheGaugeShowTheirTextAndReportTheEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final Set<String> texts = new LinkedHashSet<String>();
        final List<Integer> done = new ArrayList<Integer>();
        // The LinkedHashSet keeps first-seen order and drops repeats, so a text set again on every
        // tick still appears once.
        RadiaOptProgress gauge = new RadiaOptProgress(context, null) {
            @Override
            public void setSecondaryText(String text) {
                texts.add(text);
            }
        };
        OptimizeProgressView view = new OptimizeProgressView(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done.add(msg.what);
            }
        }, gauge);
        view.addStep(step(3, R.string.optimum_line_text_2, false));
        view.addStep(step(2, R.string.optimum_line_text_3, true));

        view.start();
        // Polls at most 1000 times at 10 ms, about 10 s. Each pass sleeps so the view's timing can
        // advance, then idles the main looper to deliver posted messages. The loop stops as soon
        // as the end message arrives.
        for (int i = 0; i < 1000 && done.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[1]", done.toString());
        // 3 + 2: the gauge ends at the total count of both steps.
        assertEquals(5, view.currentValue);
        assertEquals("[" + context.getString(R.string.optimum_line_text_2) + ", "
                + context.getString(R.string.optimum_line_text_3) + "]", texts.toString());
    }

    /**
     * Only the second step in the test is marked last.
     */
    private static BatteryOptimizer.ProgressStep step(int count, int text, boolean last) {
        BatteryOptimizer.ProgressStep step = new BatteryOptimizer.ProgressStep();
        step.count = count;
        step.textResId = text;
        step.last = last;
        return step;
    }
}
