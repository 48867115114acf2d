/*
 * Binds a list of custom workouts to rows that show the title, a bolded exercise count and a
 * bolded cycle duration, and forwards taps on each row's controls to an OnActionListener. The
 * owner supplies the list through setData and the listener through setOnActionListener. Click
 * handlers call the listener with no null check, so it must be set before rows can be tapped.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutsAdapter extends RecyclerView.Adapter<CustomWorkoutsAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        View start;
        View edit;
        View more;
        TextView title;
        TextView exercises;
        TextView duration;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            exercises = itemView.findViewById(R.id.exercises);
            duration = itemView.findViewById(R.id.duration);
            start = itemView.findViewById(R.id.btn_start);
            edit = itemView.findViewById(R.id.btn_edit);
            more = itemView.findViewById(R.id.more);
        }
    }

    /**
     * Callbacks for the row controls; a tap on the row itself is reported as onStartClick, the
     * same as the start button.
     */
    public interface OnActionListener {
        void onEditClick(@NonNull CustomWorkout workout);

        void onStartClick(@NonNull CustomWorkout workout);

        void onMoreClick(@NonNull View anchor, @NonNull CustomWorkout workout);
    }

    private Context mContext;
    /**
     * Starts empty so getItemCount returns zero until setData is called.
     */
    private List<CustomWorkout> mData = new ArrayList<>();
    private OnActionListener mOnActionListener;

    public CustomWorkoutsAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_custom_workout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CustomWorkout workout = mData.get(position);
        holder.title.setText(workout.title);
        // The count's digits are used only for their length, which decides how many leading
        // characters get bolded.
        final String exercisesNumber = String.valueOf(workout.exerciseCount);
        final String duration = formatDuration(workout.cycleDuration);
        Spannable exercises = new SpannableString(mContext.getResources().getQuantityString(
                R.plurals.x_exercises, workout.exerciseCount, workout.exerciseCount));
        Spannable durationSpannable = new SpannableString(mContext.getString(R.string.cycle_duration, duration));
        // Each bold span covers the first N characters, where N is the length of the number. It
        // lands on the number only when the plural and cycle_duration strings begin with it; for
        // example, "12 exercises" bolds "12".
        exercises.setSpan(new StyleSpan(Typeface.BOLD), 0, exercisesNumber.length(), 0);
        durationSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, duration.length(), 0);
        holder.exercises.setText(exercises);
        holder.duration.setText(durationSpannable);
        // Listeners are set again on every bind because holders are recycled, so each lambda
        // captures the workout at this position.
        holder.start.setOnClickListener(v -> mOnActionListener.onStartClick(workout));
        holder.edit.setOnClickListener(v -> mOnActionListener.onEditClick(workout));
        holder.more.setOnClickListener(v -> mOnActionListener.onMoreClick(v, workout));
        holder.itemView.setOnClickListener(v -> mOnActionListener.onStartClick(workout));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Splits seconds into minutes and zero-padded seconds, and drops the seconds part when it is
     * zero: 125 gives "2:05", 45 gives "0:45" and 120 gives "2".
     */
    private String formatDuration(int duration) {
        final int min = duration/60;
        final int sec = duration%60;
        final String secStr = sec < 10 ? "0"+sec : sec+"";
        return sec > 0 ? min + ":" + secStr : min+"";
    }


    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setData(List<CustomWorkout> data) {
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }
}
