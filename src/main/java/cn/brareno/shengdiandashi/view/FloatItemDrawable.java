/*
 * Builds a state list from resource ids in a fixed order.
 */
package cn.brareno.shengdiandashi.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

/**
 * A drawable per state: normal, pressed, focused, selected. -1 leaves a state out.
 */
public class FloatItemDrawable extends StateListDrawable {

    public FloatItemDrawable(Context context, int normal, int pressed, int focused, int selected) {
        // Order matters because the first matching state wins: pressed beats focused, and focused
        // beats selected.
        if (pressed != -1) {
            addState(new int[] {android.R.attr.state_pressed}, context.getResources().getDrawable(pressed));
        }
        if (focused != -1) {
            addState(new int[] {android.R.attr.state_focused}, context.getResources().getDrawable(focused));
        }
        if (selected != -1) {
            addState(new int[] {android.R.attr.state_selected}, context.getResources().getDrawable(selected));
        }
        if (normal != -1) {
            // An empty state set matches any state, which is why normal must be added last.
            addState(new int[] {}, context.getResources().getDrawable(normal));
        }
    }
}
