package cn.brareno.shengdiandashi;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.duolw.sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheShippedModes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.baseListView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // three modes and the footer that adds one
        assertEquals(4, list.getCount());
        assertEquals("普通模式", ((TextView) list.getChildAt(0).findViewById(R.id.modetitle)).getText().toString());
    }
}
