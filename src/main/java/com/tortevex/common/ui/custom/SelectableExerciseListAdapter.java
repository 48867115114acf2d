/*
 * Shows exercises grouped under category headers, with a checkbox on each exercise row, and keeps
 * the picked exercises in a selection list. Each ExerciseListItem's type chooses the row layout
 * and view holder. Checking the box or tapping the row adds or removes that exercise in the
 * selection, which getSelected returns. Tapping the thumbnail instead passes the exercise to the
 * OnActionListener.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.exercises.ExerciseListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectableExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // values of ExerciseListItem.type
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_EXERCISE = 2;

    public interface OnActionListener {
        void onExerciseClick(Exercise exercise);
    }

    private Context mContext;
    /**
     * Category and exercise items mixed in display order; each item's type field becomes the row's
     * view type.
     */
    private List<ExerciseListItem> mData;
    /**
     * The adapter adds to and removes from this list it was given, and getSelected returns the
     * same list.
     */
    private ArrayList<Exercise> mSelected;
    private OnActionListener mOnActionListener;

    public SelectableExerciseListAdapter(Context context, List<ExerciseListItem> data, ArrayList<Exercise> selected) {
        mContext = context;
        mData = data;
        mSelected = selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, that is, the item's type field.
        switch (viewType) {
            case TYPE_CATEGORY: {
                View view = inflater.inflate(R.layout.item_exercise_category, parent, false);
                return new CategoryViewHolder(view);
            }

            case TYPE_EXERCISE: {
                View view = inflater.inflate(R.layout.item_exercise_selectable, parent, false);
                return new ExerciseViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ExerciseListItem item = mData.get(position);
        switch (item.type) {
            case TYPE_CATEGORY:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.title.setText(item.category);
                break;

            case TYPE_EXERCISE:
                final ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;
                exerciseViewHolder.title.setText(item.exercise.getTitle(mContext));

                // dontTransform loads the thumbnail without Glide applying its own resize
                // transform to it.
                Glide.with(mContext).load(item.exercise.getThumbnail())
                        .apply(new RequestOptions().dontTransform())
                        .into(exerciseViewHolder.thumbnail);

                // The divider shows only when a next row exists and is an exercise. For example,
                // with an exercise at 3 and a category at 4, row 3 hides its divider; the last row
                // hides it too.
                exerciseViewHolder.divider.setVisibility(getItemCount() > position + 1 && getItemViewType(position + 1) == TYPE_EXERCISE ? View.VISIBLE : View.GONE);

                // The old listener is cleared before setChecked, so a recycled holder does not
                // change the selection of the item it showed before.
                exerciseViewHolder.checkbox.setOnCheckedChangeListener(null);
                // The checked state comes from the selection list, so it is restored whenever a
                // row is rebound.
                exerciseViewHolder.checkbox.setChecked(mSelected.contains(item.exercise));
                exerciseViewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if (checked) {
                            // This guard keeps each exercise in the selection at most once.
                            if (!mSelected.contains(item.exercise)) {
                                mSelected.add(item.exercise);
                            }
                        } else {
                            mSelected.remove(item.exercise);
                        }
                    }
                });

                exerciseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling the checkbox fires its listener, so a row tap and a checkbox
                        // tap update the selection the same way.
                        exerciseViewHolder.checkbox.toggle();
                    }
                });

                exerciseViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The thumbnail click does not toggle the selection; it only reports the
                        // exercise.
                        mOnActionListener.onExerciseClick(item.exercise);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    /**
     * Returns the selection list itself rather than a copy, so it reflects every check made so
     * far.
     */
    public ArrayList<Exercise> getSelected() {
        return mSelected;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView thumbnail;
        CheckBox checkbox;
        View divider;

        public ExerciseViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            checkbox = view.findViewById(R.id.checkbox);
            divider = view.findViewById(R.id.divider);
        }
    }


}
