/*
 * Lists every challenge from ExerciseRepository and opens a tapped challenge, or the premium
 * purchase screen when the challenge is premium and the user lacks premium. The list is loaded
 * once in onViewCreated and its progress percentages are recomputed from saved day counts on each
 * onResume, so returning from a challenge updates the rows. A successful purchase result switches
 * the adapter into premium mode.
 */
package com.tortevex.common.ui.challenges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

public class ChallengesListFragment extends Fragment {

    /**
     * Pairs startPremiumActivity with the matching branch of onActivityResult.
     */
    private static final int REQUEST_PREMIUM = 10;

    private RecyclerView mRecyclerView;
    private ChallengesAdapter mAdapter;

    private ExerciseRepository mExerciseRepository;
    private PreferenceUtils mPreferenceUtils;
    private List<Challenge> mData;
    private BasePremiumHelper mPremiumHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_challenges_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter holds these same objects, so refreshChallengesProgress can edit them in
        // place.
        mData = mExerciseRepository.getChallenges();

        mAdapter = new ChallengesAdapter();
        mAdapter.setPremium(mPremiumHelper.hasPremium());
        mAdapter.setData(mData);
        mAdapter.setOnActionListener(new ChallengesAdapter.OnActionListener() {
            @Override
            public void onItemClick(Challenge data) {
                // Premium is checked at tap time, so a purchase made since the rows were bound
                // takes effect immediately.
                if (data.premium && !mPremiumHelper.hasPremium()) {
                    startPremiumActivity();
                } else {
                    startChallengeActivity(data);
                }
            }
        });
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshChallengesProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PREMIUM:
                // On success the host, which must be a MainActivity for this cast, is told of the
                // purchase, then the rows are redrawn without premium badges.
                if (Activity.RESULT_OK == resultCode) {
                    ((MainActivity) getActivity()).onPremiumPurchase();
                    mAdapter.setPremium(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshChallengesProgress() {
        for (Challenge challenge: mData) {
            // Converts completed days out of 30 to the truncated percentage the adapter expects:
            // 15 gives 50, 29 gives 96 so the ring still shows, and 30 gives 100 so the tick
            // shows.
            challenge.progress = mPreferenceUtils.getChallengeProgress(challenge.id) * 100 / 30;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void startChallengeActivity(Challenge challenge) {
        Intent intent = new Intent(getActivity(), ChallengeOverviewActivity.class);
        // The challenge is passed as a Serializable extra under "challenge".
        intent.putExtra("challenge", challenge);
        startActivity(intent);
    }

    private void startPremiumActivity() {
        // Opens the purchase activity named by Utils for a result, so a successful purchase comes
        // back through onActivityResult.
        Intent intent = new Intent(getActivity(), Utils.getPremiumPurchaseActivity());
        startActivityForResult(intent, REQUEST_PREMIUM);
    }
}
