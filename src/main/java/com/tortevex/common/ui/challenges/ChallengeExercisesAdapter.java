/*
 * Lists a challenge day's exercises with a title, a thumbnail and a duration split into value and
 * unit, and passes the tapped row's Exercise to a listener.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.Exercise;

import java.util.List;

public class ChallengeExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Exercise exercise);
    }


    /**
     * Context used for exercise titles, string resources and Glide loads.
     */
    private Context mContext;
    private List<ChallengeExercise> mData;
    private OnItemClickListener mOnItemClickListener;

    public ChallengeExercisesAdapter(Context context, List<ChallengeExercise> exercises) {
        mContext = context;
        mData = exercises;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_exercise_challenge, parent, false);
        return new ExerciseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ChallengeExercise exercise = mData.get(position);
        ExerciseViewHolder eh = (ExerciseViewHolder) holder;
        eh.title.setText(exercise.getExercise().getTitle(mContext));
        // A thumbnail above 0 is loaded unchanged with dontTransform; otherwise the view is
        // cleared so a recycled row doesn't keep the previous exercise's image.
        if (exercise.getExercise().getThumbnail() > 0) {
            Glide.with(mContext).load(exercise.getExercise().getThumbnail())
                    .apply(new RequestOptions().dontTransform())
                    .into(eh.thumbnail);
        } else {
            Glide.with(mContext).clear(eh.thumbnail);
        }

        eh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is read at tap time through getAdapterPosition. The listener is called
                // without a null check, so it must be set before any tap.
                Exercise ex = mData.get(holder.getAdapterPosition()).getExercise();
                mOnItemClickListener.onItemClick(ex);
            }
        });


        String duration = mContext.getResources().getString(R.string.duration_value_in_seconds,
                exercise.getDuration());
        // The formatted text is split on spaces into number and unit. The resource must produce at
        // least two parts, such as a number, a space and a unit, or reading parts[1] throws.
        String[] parts = duration.split(" ");
        eh.durationValue.setText(parts[0]);
        eh.durationUnit.setText(parts[1]);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title;
        TextView durationValue;
        TextView durationUnit;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            durationValue = itemView.findViewById(R.id.duration_value);
            durationUnit = itemView.findViewById(R.id.duration_unit);
        }
    }

}
