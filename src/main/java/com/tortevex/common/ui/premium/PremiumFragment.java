/*
 * Shows the premium upsell screen. It picks which feature blurb to show from the repository's sets
 * and challenges, labels the buy button with the price, and starts the billing flow through the
 * shared premium helper. It registers with the application as a premium listener in onCreate and
 * unregisters in onDestroy, so price and purchase callbacks reach it only between those calls. A
 * price can be cached when the view is built or arrive later through onPriceLoaded, and both paths
 * go through updatePurchaseButton. On an active purchase it either notifies MainActivity or
 * finishes its host with RESULT_OK.
 */
package com.tortevex.common.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tortevex.common.FitifyApplication;
import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

public class PremiumFragment extends Fragment implements BasePremiumHelper.PremiumHelperListener {

	private ExerciseRepository mExerciseRepository;
	private FitifyApplication mApplication;
	private BasePremiumHelper mPremiumHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (FitifyApplication) requireContext().getApplicationContext();
		mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
		mExerciseRepository = ExerciseRepository.getInstance(getContext());
		// Paired with removePremiumListener in onDestroy. Callbacks can arrive while no view or
		// activity exists, which is why updatePurchaseButton and onPremiumActive check for null.
		mApplication.addPremiumListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_premium, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		Button btnGetPremium = v.findViewById(R.id.btnGetPremium);
		ImageView imgClose = v.findViewById(R.id.imgClose);
		btnGetPremium.setOnClickListener(button -> {
			// Without loaded product details the billing flow is not started, and the user gets a
			// toast instead.
			if (mPremiumHelper.hasProductDetails()) {
				mPremiumHelper.launchBillingFlow(requireActivity());
			} else {
				Toast.makeText(getContext(), "Cannot load purchase details, please try again later",
						Toast.LENGTH_SHORT).show();
			}
		});
		imgClose.setOnClickListener(button -> requireActivity().finish());

		View featureUnlockContainer = v.findViewById(R.id.featureUnlockContainer);
		View featureChallengesContainer = v.findViewById(R.id.featureChallengesContainer);

		// Premium sets take priority. If any set is premium, the unlock blurb shows even when
		// challenges exist. The challenges blurb shows only when no set is premium and challenges
		// exist. With neither, both stay hidden.
		if (hasPremiumSets(mExerciseRepository.getSets())) {
			featureUnlockContainer.setVisibility(View.VISIBLE);
			featureChallengesContainer.setVisibility(View.GONE);
		} else {
			if (mExerciseRepository.hasChallenges()) {
				featureUnlockContainer.setVisibility(View.GONE);
				featureChallengesContainer.setVisibility(View.VISIBLE);
			} else {
				featureUnlockContainer.setVisibility(View.GONE);
				featureChallengesContainer.setVisibility(View.GONE);
			}
		}

		// A null price means it has not loaded yet. The button keeps its layout text until
		// onPriceLoaded supplies a price.
		String price = mPremiumHelper.getPrice();
		if (price != null) {
			updatePurchaseButton(price);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mApplication.removePremiumListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handed to the helper after the default handling.
		mPremiumHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPriceLoaded(String price) {
		updatePurchaseButton(price);
	}

	@Override
	public void onPremiumActive(boolean active) {
		// The activity is null when the fragment is detached, and an inactive state is ignored
		// here.
		Activity parentActivity = getActivity();
		if (parentActivity != null && active) {
			Toast.makeText(parentActivity, R.string.premium_thank, Toast.LENGTH_SHORT).show();
			// Inside MainActivity, the activity handles the purchase itself. Any other host is
			// closed with RESULT_OK, which ExerciseSetsFragment's REQUEST_PREMIUM branch treats as
			// a completed purchase.
			if (parentActivity instanceof MainActivity) {
				((MainActivity) parentActivity).onPremiumPurchase();
			} else {
				parentActivity.setResult(Activity.RESULT_OK);
				parentActivity.finish();
			}
		}
	}

	private void updatePurchaseButton(String price) {
		View v = getView();
		if (v != null) {
			Button btnGetPremium = v.findViewById(R.id.btnGetPremium);
			// For a price of "$4.99" the button reads as the go-premium label followed by "
			// ($4.99)".
			btnGetPremium.setText(getString(R.string.action_go_premium) +  " (" + price + ")");
		}
	}

	/**
	 * Stops at the first premium set and returns false for an empty list.
	 */
	private boolean hasPremiumSets(List<ExerciseSet> sets) {
		for (ExerciseSet set : sets) {
			if (set.isPremium()) {
				return true;
			}
		}
		return false;
	}
}
