/*
 * Binds ChallengeDay items to cells that show either the day number or, for a completed day, a
 * check mark, and reports taps to a single listener.
 */
package com.tortevex.common.ui.challenges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.ChallengeDay;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDaysAdapter extends RecyclerView.Adapter<ChallengeDaysAdapter.ViewHolder> {

    public interface OnActionListener {
        void onItemClick(ChallengeDay day);
    }

    /**
     * Starts empty, so getItemCount is 0 before setData.
     */
    private List<ChallengeDay> mData = new ArrayList<>();
    private OnActionListener mOnActionListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_challenge_day, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ChallengeDay day = mData.get(position);
        holder.day.setText(String.valueOf(day.day));
        // Exactly one of the number and the check is visible, chosen on each bind so a recycled
        // cell doesn't keep the other state.
        holder.day.setVisibility(day.completed ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(day.completed ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up at tap time through getAdapterPosition rather than the
                // bound position. The listener is called without a null check, so it must be set
                // before cells can be tapped.
                mOnActionListener.onItemClick(mData.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<ChallengeDay> data) {
        // Replaces the list reference without notifying the RecyclerView, so any refresh is left
        // to the caller.
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView day;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
            check = itemView.findViewById(R.id.check);
        }
    }

}
