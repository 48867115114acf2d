/*
 * Feeds a RecyclerView whose first row is a month calendar and whose remaining rows are workout
 * records, so record i sits at adapter position i + 1. The calendar row uses one cached view
 * holder that is not recycled. Binding it adds event dots from the event map, restores the
 * selected date and forwards date picks to the CalendarListener. Record rows show the time, the
 * resolved title, duration, calories and a blurred image, and pass remove taps to the same
 * listener. The setters only swap data, so callers must notify the adapter afterwards for the list
 * to redraw.
 */
package com.tortevex.common.ui.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.WorkoutRecord;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CALENDAR = 1;
    public static final int TYPE_RECORD = 2;
    private Context mContext;
    private List<WorkoutRecord> mRecords = new ArrayList<>();
    private SparseIntArray mEvents;
    /**
     * Uses the system time pattern, which follows the user's 12 or 24 hour setting.
     */
    private DateFormat mTimeFormat;
    /**
     * Starts at today and follows each date the user picks, so a rebind of the calendar keeps the
     * selection.
     */
    private CalendarDay mSelectedDate = CalendarDay.today();
    private CalendarListener mCalendarListener;
    /**
     * Holds the single calendar holder reused for position 0; setCalendarEvents clears it.
     */
    private CalendarViewHolder mCalendarViewHolder;

    public CalendarAdapter(Context context) {
        mContext = context;
        mTimeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CALENDAR:
                // Reusing the cached holder keeps one calendar view across creations until the
                // events change.
                if (mCalendarViewHolder == null) {
                    View v = inflater.inflate(R.layout.item_calendar, parent, false);
                    mCalendarViewHolder = new CalendarViewHolder(v);
                }
                holder = mCalendarViewHolder;
                // calendar should be always bound to handle date change
                holder.setIsRecyclable(false);
                break;

            case TYPE_RECORD:
                View v = inflater.inflate(R.layout.item_workout_record, parent, false);
                holder = new RecordViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_RECORD:
                RecordViewHolder recordHolder = (RecordViewHolder) holder;
                // Position 0 is the calendar, so record rows are offset by one: position 3 shows
                // mRecords.get(2).
                final WorkoutRecord record = mRecords.get(position - 1);
                recordHolder.time.setText(mTimeFormat.format(record.datetime));
                // A resource name in titleRes takes priority over the plain title text and is
                // looked up by name at runtime among the app's string resources.
                if (!TextUtils.isEmpty(record.titleRes)) {
                    int resId = mContext.getResources().getIdentifier(record.titleRes, "string", mContext.getPackageName());
                    recordHolder.title.setText(resId);
                } else {
                    recordHolder.title.setText(record.title);
                }
                recordHolder.duration.setText(mContext.getString(R.string.x_minutes, record.duration));
                recordHolder.calories.setText(mContext.getString(R.string.x_calories, record.calories));
                // imageRes is a drawable name resolved the same way, then loaded by Glide with
                // BlurTransformation applied.
                int resId = mContext.getResources().getIdentifier(record.imageRes, "drawable", mContext.getPackageName());
                Glide.with(mContext)
                        .load(resId)
                        .apply(new RequestOptions().transform(new BlurTransformation(mContext)))
                        .into(recordHolder.image);
                recordHolder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than bind time, so the
                        // index stays current after rows move. The index counts the calendar row,
                        // so the first record reports 1.
                        mCalendarListener.onRecordRemove(record, holder.getAdapterPosition());
                    }
                });
                break;
            case TYPE_CALENDAR:
                CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
                int color = mContext.getResources().getColor(R.color.colorAccent);
                int radius = mContext.getResources().getDimensionPixelSize(R.dimen.calendar_dot_radius);
                int dotSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.calendar_dot_spacing);

                // Adds one decorator for each of the values 1, 2 and 3, all reading the same event
                // map.
                calendarHolder.calendarView.addDecorator(new EventDecorator(radius, color, 1, dotSpacing, mEvents));
                calendarHolder.calendarView.addDecorator(new EventDecorator(radius, color, 2, dotSpacing, mEvents));
                calendarHolder.calendarView.addDecorator(new EventDecorator(radius, color, 3, dotSpacing, mEvents));
                calendarHolder.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date,
                            boolean selected) {
                        // Remembering the date lets the setSelectedDate call below restore it on
                        // the next bind.
                        mSelectedDate = date;
                        mCalendarListener.onDateSelected(date);
                    }
                });
                calendarHolder.calendarView.setSelectedDate(mSelectedDate);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // One calendar row plus one row per record, so an empty list still shows the calendar.
        return 1 + mRecords.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CALENDAR;
        } else {
            return TYPE_RECORD;
        }
    }

    public void setCalendarEvents(SparseIntArray events) {
        mEvents = events;
        // Dropping the cached holder makes the next creation of a calendar row inflate a new view
        // that uses the new events.
        mCalendarViewHolder = null;
    } 

    public void setCalendarListener(CalendarListener listener) {
        mCalendarListener = listener;
    }

    public void setWorkoutRecords(List<WorkoutRecord> records) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the adapter is notified.
        mRecords = records;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView title;
        TextView duration;
        TextView calories;
        ImageView image;
        View remove;

        public RecordViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            title = view.findViewById(R.id.title);
            duration = view.findViewById(R.id.duration);
            calories = view.findViewById(R.id.calories);
            image = view.findViewById(R.id.image);
            remove = view.findViewById(R.id.remove);
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        MaterialCalendarView calendarView;

        public CalendarViewHolder(View view) {
            super(view);
            calendarView = view.findViewById(R.id.calendar_view);
        }
    }

    /**
     * The listener must be set before the user picks a date or taps remove, because both handlers
     * call it directly.
     */
    public interface CalendarListener {

        void onDateSelected(CalendarDay date);

        void onRecordRemove(WorkoutRecord record, int index);
    }
}
