/*
 * Lays the picker out at 400 by 400 and drives its dial with touch events. The angle of the finger
 * around the centre picks the minutes, 12 o'clock gives 60 rather than 0, and the listener and the
 * text both follow the last pick.
 */
package com.tortevex.core.ui.time;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.tortevex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DurationPickerViewTest {

    private static void touch(View dial, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the last zero is the meta state; recycle
        // hands the event back to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        dial.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchingTheDialSelectsTheMinuteUnderTheFinger() {
        DurationPickerView picker = new DurationPickerView(ApplicationProvider.getApplicationContext());
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The centre is at 200, 200; each touch below is 190 px from it, straight right, down,
        // left or up.
        picker.layout(0, 0, 400, 400);
        List<Integer> selected = new ArrayList<>();
        picker.setOnDurationSelectedListener(selected::add);
        View dial = picker.findViewById(R.id.time_picker);
        assertEquals(5, picker.getMinutes());

        touch(dial, MotionEvent.ACTION_DOWN, 390, 200);   // 3 o'clock
        assertEquals(15, picker.getMinutes());
        // Screen y grows downward, so 390 is below the centre: a quarter turn past 3 o'clock, 30
        // minutes.
        touch(dial, MotionEvent.ACTION_MOVE, 200, 390);   // 6 o'clock
        assertEquals(30, picker.getMinutes());
        // An up event sets the minutes too; 9 o'clock is three quarters of 60.
        touch(dial, MotionEvent.ACTION_UP, 10, 200);      // 9 o'clock
        assertEquals(45, picker.getMinutes());
        // A second up with no down still moves the dial, and straight up gives 60, not 0.
        touch(dial, MotionEvent.ACTION_UP, 200, 10);      // 12 o'clock is a full hour
        assertEquals(60, picker.getMinutes());
        assertEquals(Integer.valueOf(60), selected.get(selected.size() - 1));
        assertEquals("60", ((android.widget.TextView) picker.findViewById(R.id.duration)).getText().toString().trim());

        picker.setMinutes(10);
        assertEquals(10, picker.getMinutes());
    }
}
