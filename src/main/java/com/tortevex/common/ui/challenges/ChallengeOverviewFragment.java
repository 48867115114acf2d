/*
 * Shows one challenge as a grid of 30 days with an overall progress readout, and opens the day
 * screen for a tapped day or for the next unfinished one. onCreate reads the Challenge from the
 * arguments, and onViewCreated wires the views, adapter and start button. onResume rebuilds the
 * day list from the completed-day count saved in PreferenceUtils, so mData, the grid and the
 * counters match what the day screen stored. The start button and the restart dialog both use
 * mData to pick the next day.
 */
package com.tortevex.common.ui.challenges;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeDay;
import com.tortevex.common.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ChallengeOverviewFragment extends Fragment {

    /**
     * Argument key under which callers put the Serializable Challenge; onCreate casts it back.
     */
    public static final String ARG_CHALLENGE = "challenge";

    PreferenceUtils mPreferenceUtils;
    ChallengeDaysAdapter mAdapter;
    RecyclerView mRecyclerView;
    Button mStartButton;
    ProgressBar mProgressBar;
    TextView mProgressTextView;
    TextView mDaysTextView;
    TextView mDaysLabelTextView;

    /**
     * Day list last built from saved progress; getNextDay searches it, so it must be rebuilt
     * whenever progress changes, as onResume and resetProgress do.
     */
    private List<ChallengeDay> mData = new ArrayList<>();
    private Challenge mChallenge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceUtils = new PreferenceUtils(getContext());

        // With no arguments there is no challenge to show, so the host activity is closed and the
        // rest of setup is skipped.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        // The cast requires the host to be an AppCompatActivity.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(mChallenge.title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mStartButton = view.findViewById(R.id.btn_start);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressTextView = view.findViewById(R.id.text_progress);
        mDaysTextView = view.findViewById(R.id.text_days);
        mDaysLabelTextView = view.findViewById(R.id.text_days_label);

        mAdapter = new ChallengeDaysAdapter();
        mAdapter.setOnActionListener(new ChallengeDaysAdapter.OnActionListener() {
            @Override
            public void onItemClick(ChallengeDay data) {
                startDayActivity(data);
            }
        });
        // Six columns, so the 30 days form five rows of six.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mRecyclerView.setAdapter(mAdapter);

        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null only when every day is completed, that is when progress has reached 30; the
                // user is then offered a restart instead.
                ChallengeDay nextDay = getNextDay();
                if (nextDay != null) {
                    startDayActivity(nextDay);
                } else {
                    showResetDialog();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Number of completed days, from 0 to 30.
        int progress = mPreferenceUtils.getChallengeProgress(mChallenge.id);
        List<ChallengeDay> data = createDays(progress);
        mData = data;
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();

        // Integer division truncates, so 7 days gives 700 / 30 = 23% and 30 days gives 100%.
        int progressPercent = progress * 100 / 30;
        mProgressBar.setProgress(progress);
        mProgressTextView.setText(progressPercent + "%");
        // For example 7 completed days leaves 23; the same count picks the plural form of the
        // label.
        int daysLeft = 30 - progress;
        mDaysTextView.setText(String.valueOf(daysLeft));
        mDaysLabelTextView.setText(getResources().getQuantityString(R.plurals.challenge_days_left, daysLeft));

        // All days done shows restart, none done shows start, and anything in between shows
        // continue.
        if (progress == 30) {
            mStartButton.setText(R.string.challenge_restart);
        } else if (progress == 0) {
            mStartButton.setText(R.string.start);
        } else {
            mStartButton.setText(R.string.challenge_continue);
        }
    }

    private void startDayActivity(ChallengeDay challengeDay) {
        Intent intent = new Intent(getActivity(), ChallengeDayActivity.class);
        // The day screen receives the challenge and the 1-based day number.
        intent.putExtra("challenge", mChallenge);
        intent.putExtra("day", challengeDay.day);
        startActivity(intent);
    }

    /**
     * Builds days 1 to 30 and marks the first progress of them completed, so progress 3 marks days
     * 1 to 3 done and leaves day 4 next.
     */
    private List<ChallengeDay> createDays(int progress) {
        List<ChallengeDay> data = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            ChallengeDay day = new ChallengeDay();
            day.day = i + 1;
            day.completed = i < progress;
            data.add(day);
        }
        return data;
    }

    /**
     * Returns the first uncompleted day in list order, or null when all are completed.
     */
    private ChallengeDay getNextDay() {
        for (ChallengeDay day : mData) {
            if (!day.completed) {
                return day;
            }
        }
        return null;
    }

    private void showResetDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.challenge_restart)
                .setMessage(R.string.challenge_restart_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetProgress();
                        // resetProgress has just replaced mData with all-uncompleted days, so
                        // getNextDay returns day 1 here; the order of these two calls matters.
                        startDayActivity(getNextDay());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Saves progress 0 and rebuilds mData; the grid and counters are not redrawn here but are
     * redrawn by onResume when the user returns.
     */
    private void resetProgress() {
        mPreferenceUtils.setChallengeProgress(mChallenge.id, 0);
        mData = createDays(0);
    }
}
