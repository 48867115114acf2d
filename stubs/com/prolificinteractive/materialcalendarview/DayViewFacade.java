// Stand-in for material-calendarview 2.x's day facade: collects the spans a decorator adds to a
// day cell (see CalendarDay).
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        spans.add(span);
    }
}
