// Stand-in for material-calendarview 2.x's selection listener (see CalendarDay).
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected);
}
