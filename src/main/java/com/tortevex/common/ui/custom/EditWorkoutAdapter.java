/*
 * Drives the workout editor list: position 0 is a header holding the title field and three
 * spinners (exercise duration, rest frequency, rest duration), and positions 1 and up are the
 * exercises, offset by one into mExercises. Edits made in the header, thumbnail taps, drag-handle
 * presses, moves and dismissals are all reported through OnActionListener. The adapter itself only
 * reorders or removes items in its own exercise list, which is the same list object given to
 * setExercises. setCustomWorkout, setExercises and setOnActionListener must be called before the
 * list is bound, since creating and binding rows read these fields directly. showEmptyTitleError
 * sets a one-shot flag that the next header bind turns into an error on the title field.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.Exercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EXERCISE = 1;

    private Context mContext;
    private OnActionListener mOnActionListener;

    private List<Exercise> mExercises = new ArrayList<>();
    private CustomWorkout mCustomWorkout;

    /**
     * One-shot flag: set by showEmptyTitleError and cleared once the header bind has shown the
     * error.
     */
    private boolean mEmptyTitleError;

    public EditWorkoutAdapter(Context context) {
        this.mContext = context;
    }

    public void showEmptyTitleError() {
        mEmptyTitleError = true;
        // Rebinding position 0 is what makes the header display the error.
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_edit_workout_header, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                holder = headerViewHolder;
                // The title field takes focus only when the workout has no title yet.
                if (TextUtils.isEmpty(mCustomWorkout.title)) {
                    headerViewHolder.title.requestFocus();
                }
                // The watcher is added once per header holder here rather than in
                // onBindViewHolder, so rebinding does not stack watchers; the setText during
                // binding also fires it, reporting the current title back.
                headerViewHolder.title.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mOnActionListener.onTitleChange(s.toString());
                    }
                });
                break;
            case TYPE_EXERCISE:
                view = inflater.inflate(R.layout.item_exercise_sortable, parent, false);
                holder = new ExerciseViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EXERCISE:
                final ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;
                // The header occupies position 0, so position 3 shows mExercises index 2.
                final Exercise exercise = mExercises.get(position - 1);
                exerciseViewHolder.title.setText(exercise.getTitle(mContext));
                Glide.with(mContext)
                        .load(exercise.getThumbnail())
                        .apply(new RequestOptions().dontTransform())
                        .into(exerciseViewHolder.thumbnail);
                exerciseViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnActionListener.onExerciseClick(exercise);
                    }
                });
                // A drag starts on the finger-down event on the handle; returning false leaves the
                // touch unconsumed so the view's normal handling still runs.
                exerciseViewHolder.handle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnActionListener.onStartDrag(exerciseViewHolder);
                        }
                        return false;
                    }
                });
                break;
            case TYPE_HEADER:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.title.setText(mCustomWorkout.title);
                // The error is shown once, then the flag is cleared so later rebinds of the header
                // do not repeat it.
                if (mEmptyTitleError) {
                    headerViewHolder.title.setError(mContext.getString(R.string.workout_title_required));
                    mEmptyTitleError = false;
                }
                // Labels are built in the same order as the values, so spinner position i always
                // maps back to values[i] in the listener.
                final int[] exerciseDurationValues = mContext.getResources().getIntArray(R.array.exercise_duration_values);
                String[] exerciseDurationStrings = createStringArray(R.string.duration_value_in_seconds, exerciseDurationValues);
                ArrayAdapter<String> exerciseDurationAdapter =
                        new ArrayAdapter<>(mContext, R.layout.item_spinner, exerciseDurationStrings);
                exerciseDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerViewHolder.exerciseDuration.setAdapter(exerciseDurationAdapter);
                headerViewHolder.exerciseDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        mOnActionListener.onExerciseDurationChange(exerciseDurationValues[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Selection is set after the listener is attached, so the stored value is selected
                // and the listener may report it back.
                headerViewHolder.exerciseDuration.setSelection(
                        indexOf(exerciseDurationValues, mCustomWorkout.exerciseDuration));
                final int[] restFrequencyValues = mContext.getResources().getIntArray(R.array.rest_frequency_values);
                String[] restFrequencyStrings = createQtyStringArray(R.plurals.every_y_exercises, restFrequencyValues);
                // The value 0 is expected in the array; its plural label is replaced with the
                // no-rests text.
                restFrequencyStrings[indexOf(restFrequencyValues, 0)] = mContext.getResources().getString(R.string.no_rests);
                ArrayAdapter<String> restFrequencyAdapter =
                        new ArrayAdapter<>(mContext, R.layout.item_spinner, restFrequencyStrings);
                restFrequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerViewHolder.restFrequency.setAdapter(restFrequencyAdapter);
                headerViewHolder.restFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        mOnActionListener.onRestFrequencyChange(restFrequencyValues[position]);
                        // The rest duration spinner is disabled while no rests are chosen
                        // (frequency 0).
                        headerViewHolder.restDuration.setEnabled(restFrequencyValues[position] > 0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                headerViewHolder.restFrequency.setSelection(indexOf(restFrequencyValues, mCustomWorkout.restFrequency));
                final int[] restDurationValues = mContext.getResources().getIntArray(R.array.rest_duration_values);
                String[] restDurationStrings = createStringArray(R.string.duration_value_in_seconds, restDurationValues);
                ArrayAdapter<String> restDurationAdapter =
                        new ArrayAdapter<>(mContext, R.layout.item_spinner, restDurationStrings);
                restDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerViewHolder.restDuration.setAdapter(restDurationAdapter);
                headerViewHolder.restDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        mOnActionListener.onRestDurationChange(restDurationValues[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // A stored value missing from the array makes indexOf return -1.
                headerViewHolder.restDuration.setSelection(indexOf(restDurationValues, mCustomWorkout.restDuration));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty exercise list still shows one row.
        return mExercises.size() + 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adapter positions become list indices by subtracting 1; moving from 1 to 3 swaps indices
        // 0 and 1, then 1 and 2, so the first exercise ends at index 2 and the two after it shift
        // up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition - 1; i < toPosition - 1; i++) {
                Collections.swap(mExercises, i, i + 1);
            }
        } else {
            for (int i = fromPosition - 1; i > toPosition - 1; i--) {
                Collections.swap(mExercises, i, i - 1);
            }
        }
        // Notification follows the list change so the view matches the new order.
        notifyItemMoved(fromPosition, toPosition);
        mOnActionListener.onItemMove();
    }

    @Override
    public void onItemDismiss(int position) {
        // Position 1 removes list index 0; the header at position 0 is not expected here.
        mExercises.remove(position - 1);
        notifyItemRemoved(position);
        mOnActionListener.onItemDismiss();
    }

    private String[] createStringArray(int resId, int[] values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each value fills the format placeholder, for example 30 becomes that number in the
            // seconds text.
            strings[i] = mContext.getResources().getString(resId, values[i]);
        }
        return strings;
    }

    private String[] createQtyStringArray(int qtyResId, int[] values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // The value both picks the plural form and fills the placeholder, so 1 and 5 can use
            // different wording.
            strings[i] = mContext.getResources().getQuantityString(qtyResId, values[i], values[i]);
        }
        return strings;
    }

    /**
     * Linear search returning the first matching index, or -1 when the value is absent.
     */
    private int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Implemented by the screen that hosts the editor; every change made in this list is reported
     * through these callbacks.
     */
    public interface OnActionListener {
        void onExerciseClick(Exercise exercise);

        void onStartDrag(ExerciseViewHolder viewHolder);

        void onExerciseDurationChange(int duration);

        void onRestFrequencyChange(int frequency);

        void onRestDurationChange(int duration);

        void onTitleChange(String title);

        void onItemMove();

        void onItemDismiss();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an exercise.
        return position == 0 ? TYPE_HEADER : TYPE_EXERCISE;
    }

    public void setCustomWorkout(CustomWorkout customWorkout) {
        mCustomWorkout = customWorkout;
    }

    public void setExercises(List<Exercise> exercises) {
        // The list is kept by reference, so reordering and dismissals here change the caller's
        // list too.
        mExercises = exercises;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * Handed to onStartDrag so the host can begin dragging this row.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView thumbnail;
        View handle;

        public ExerciseViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
            handle = v.findViewById(R.id.handle);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        EditText title;
        Spinner restFrequency;
        Spinner restDuration;
        Spinner exerciseDuration;

        public HeaderViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            exerciseDuration = v.findViewById(R.id.spinner_exercise_duration);
            restFrequency = v.findViewById(R.id.spinner_rest_frequency);
            restDuration = v.findViewById(R.id.spinner_rest_duration);
        }
    }
}
