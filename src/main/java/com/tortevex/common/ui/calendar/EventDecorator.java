/*
 * Marks calendar days with dots by how many workout records they hold, reading counts from a
 * SparseIntArray keyed by CalendarDay hash code; each instance handles one dot count.
 */
package com.tortevex.common.ui.calendar;

import android.util.SparseIntArray;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class EventDecorator implements DayViewDecorator {

    private static final int MAX_DOTS = 3;

    private int radius;
    private int color;
    private int count;
    private int spacing;
    private SparseIntArray dates;

    public EventDecorator(int radius, int color, int count, int spacing, SparseIntArray events) {
        this.radius = radius;
        this.color = color;
        this.count = count;
        this.spacing = spacing;
        this.dates = events;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Below MAX_DOTS a day needs exactly count records; at count 3 any day with 3 or more
        // matches, so 3 and 7 records look alike.
        return count >= MAX_DOTS ?
                dates.get(day.hashCode()) >= count :
                dates.get(day.hashCode()) == count;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new MultiDotSpan(radius, color, count, spacing));
    }
}
