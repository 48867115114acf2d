/*
 * Binds a list of challenges to rows showing title, a difficulty and minutes-a-day line, an icon,
 * and either a progress ring, a completed tick or a premium badge. Callers set the data, premium
 * flag and listener and then notify the adapter themselves, since none of the setters do. Row
 * clicks go to the OnActionListener, which must be set before any row can be clicked.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.ui.workout.TimerProgressView;

import java.util.ArrayList;
import java.util.List;

public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ViewHolder> {

    /**
     * Receives the Challenge of the tapped row.
     */
    public interface OnActionListener {
        void onItemClick(Challenge data);
    }

    private List<Challenge> mData = new ArrayList<>();
    private OnActionListener mOnActionListener;
    /**
     * Whether the user owns premium; when true, no premium badges are shown.
     */
    private boolean mPremium;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge, parent, false);
        final ViewHolder holder = new ViewHolder(v);

        // Ring styling is done once per holder here rather than on every bind; strokes are four
        // times the R.dimen.dip size.
        Resources res = parent.getContext().getResources();
        holder.progressView.setStrokeWidth(4 * res.getDimensionPixelSize(R.dimen.dip));
        holder.progressView.setBackgroundStrokeWidth(4 * res.getDimensionPixelSize(R.dimen.dip));
        holder.progressView.setColor(res.getColor(R.color.colorAccent));
        holder.progressView.setBackgroundColor(res.getColor(R.color.progress_bg));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        Challenge data = mData.get(position);
        holder.title.setText(data.title);
        String difficulty = context.getString(data.difficulty.title);
        // SHORT challenges show 5 minutes a day and every other duration shows 10.
        String minutes = context.getString(R.string.challenge_minutes_a_day,
                data.duration == Challenge.Duration.SHORT ? 5 : 10);
        Spannable description = new SpannableStringBuilder()
                .append(difficulty)
                .append(" | ")
                .append(minutes);
        // Colors only the three-character " | " separator that starts right after the difficulty
        // text; a four-character difficulty gives a span from 4 to 7.
        description.setSpan(new ForegroundColorSpan(
                        context.getResources().getColor(R.color.separator)),
                difficulty.length(), difficulty.length() + 3, 0);
        holder.description.setText(description);
        holder.thumbnail.setImageResource(data.icon);

        // Progress is a percentage; the ring shows only for 1 to 99 and is scaled to a fraction,
        // so 50 becomes 0.5. At 100 the tick shows instead, and at 0 neither shows.
        holder.progressView.setVisibility(data.progress > 0 && data.progress < 100 ? View.VISIBLE : View.INVISIBLE);
        holder.progressView.setProgress(data.progress / 100f);
        holder.completed.setVisibility(data.progress == 100 ? View.VISIBLE : View.GONE);
        holder.premium.setVisibility(data.premium && !mPremium ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the position up at click time, since the holder may have moved since it
                // was bound.
                Challenge data = mData.get(holder.getAdapterPosition());
                mOnActionListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the caller's list as given, so in-place edits such as progress updates appear after
     * the caller notifies.
     */
    public void setData(List<Challenge> data) {
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setPremium(boolean premium) {
        mPremium = premium;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;
        TextView description;
        TimerProgressView progressView;
        TextView progressText;
        ImageView completed;
        ImageView premium;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            progressView = view.findViewById(R.id.progress_view);
            progressText = view.findViewById(R.id.progress_text);
            completed = view.findViewById(R.id.completed);
            premium = view.findViewById(R.id.premium);
        }
    }
}
