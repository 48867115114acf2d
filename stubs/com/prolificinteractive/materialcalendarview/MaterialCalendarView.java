// Stand-in for material-calendarview 2.x's month view (see CalendarDay): a month title with
// previous and next buttons, and a grid of day cells. Tapping a day selects it and tells the
// listener; decorators' spans are applied to the cells of the days they decorate.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final GridLayout grid;
    private OnDateSelectedListener listener;
    private CalendarDay selected;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        showMonth(month);
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth(month);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(CalendarDay day) {
        selected = day;
        showMonth(day == null ? month : day.getDate().withDayOfMonth(1));
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /** The cell of a day of the month shown, or null. */
    public TextView getDayView(CalendarDay day) {
        return grid.findViewWithTag(day);
    }

    private void showMonth(LocalDate first) {
        month = first;
        title.setText(first.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + first.getYear());
        grid.removeAllViews();
        // Cells are a seventh of the screen width, whatever the view's own width; the library
        // sizes tiles to the view.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / 7;
        // Weeks start on Monday here, so a month starting on Thursday (value 4) gets three blank
        // cells; the library takes the first day from the locale.
        for (int i = 1; i < first.getDayOfWeek().getValue(); i++) {
            grid.addView(new TextView(getContext()), cellWidth, cellWidth);
        }
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            CalendarDay day = CalendarDay.from(first.withDayOfMonth(d));
            TextView cell = new TextView(getContext());
            cell.setTag(day);
            cell.setGravity(Gravity.CENTER);
            cell.setSelected(day.equals(selected));
            cell.setTypeface(day.equals(selected) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setText(decorate(day));
            cell.setOnClickListener(v -> {
                selected = day;
                showMonth(month);
                if (listener != null) listener.onDateSelected(this, day, true);
            });
            grid.addView(cell, cellWidth, cellWidth);
        }
    }

    private CharSequence decorate(CalendarDay day) {
        SpannableString text = new SpannableString(String.valueOf(day.getDate().getDayOfMonth()));
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
