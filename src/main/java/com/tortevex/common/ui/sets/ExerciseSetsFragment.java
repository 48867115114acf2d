/*
 * Shows the exercise sets in a spaced grid and routes the adapter's actions: starting a set,
 * opening the promo link, hiding the promo, or going to the premium purchase screen. Premium sets
 * send non-premium users to the purchase screen, and every other set opens TimePickerActivity. The
 * purchase screen is started for a result under REQUEST_PREMIUM, and a RESULT_OK return marks the
 * adapter premium and redraws it. Premium state reaches the adapter from the helper at view
 * creation, from that result, and from setPremium called by the host.
 */
package com.tortevex.common.ui.sets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.util.AdsConsentManagerAsyncWrapper;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

import kotlin.Unit;

public class ExerciseSetsFragment extends Fragment implements ExerciseSetsAdapter.OnActionListener {

	/**
	 * Request code that onActivityResult matches to recognise the purchase screen's result.
	 */
	private static final int REQUEST_PREMIUM = 10;
	ExerciseSetsAdapter mAdapter;
	RecyclerView mRecyclerView;
	IExerciseRepository mExerciseRepository;
	BasePremiumHelper mPremiumHelper;
	PreferenceUtils mPreferenceUtils;
	AdsConsentManagerAsyncWrapper adsConsentManagerAsyncWrapper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mExerciseRepository = ExerciseRepository.getInstance(getContext());
		mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
		mPreferenceUtils = new PreferenceUtils(getContext());
		adsConsentManagerAsyncWrapper = new AdsConsentManagerAsyncWrapper();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_exercise_sets, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		List<ExerciseSet> data = mExerciseRepository.getSets();
		mRecyclerView = view.findViewById(R.id.recycler_view);
		int columns = getResources().getInteger(R.integer.sets_cols);
		int spacing = getResources().getDimensionPixelSize(R.dimen.sets_spacing);
		int itemHeight = getResources().getDimensionPixelSize(R.dimen.sets_item_height);
		SpanningGridLayoutManager layoutManager = new SpanningGridLayoutManager(getContext(), columns, spacing, itemHeight);
		// With 2 columns and exactly 3 sets, the first set spans both columns and the other two
		// share the next row, so no row is left half empty.
		if (columns == 2 && data.size() == 3) {
			// special case: 3 items in 2-cols mode
			layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return position == 0? 2 : 1;
				}
			});
		}
		mRecyclerView.setLayoutManager(layoutManager);
		RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(columns, spacing, layoutManager);
		mRecyclerView.addItemDecoration(itemDecoration);
		// The same list goes to the adapter, so data.size() here equals the adapter's item count
		// without the promo.
		mAdapter = new ExerciseSetsAdapter(getContext(), data);
		mAdapter.setOnActionListener(this);
		// The premium and promo flags are set before setAdapter, so the first layout already uses
		// them.
		mAdapter.setPremium(mPremiumHelper.hasPremium());
		mAdapter.setPromoVisible(mPreferenceUtils.isPromoVisible());
		mAdapter.setColumns(columns);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	public void onExerciseList(ExerciseSet set) {
		Intent intent = new Intent(getActivity(), ExerciseListActivity.class);
		intent.putExtra("exercise_set", set);
		startActivity(intent);
	}

	@Override
	public void onStart(ExerciseSet set) {
		// Free sets, and any set for premium users, go straight to the time picker.
		if (set.isPremium() && !mPremiumHelper.hasPremium()) {
			startPremiumActivity();
		} else {
			Intent intent = new Intent(getActivity(), TimePickerActivity.class);
			intent.putExtra("exercise_set", set);
			startActivity(intent);
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        // Runs once the consent handling calls back. isResumed skips the purchase screen if the
        // fragment is no longer resumed by then. The lambda returns Unit because the callback is a
        // Kotlin function type.
        adsConsentManagerAsyncWrapper.handleUsersConsent(requireActivity(), () -> {
            if (isResumed()) {
                startPremiumActivity();
            }
            return Unit.INSTANCE;
        });
    }

	@Override
	public void onPromoClick(String url) {
		// Already percent-encoded (%3D is '=', %26 is '&') because the whole string is the value
		// of the referrer parameter. It decodes to
		// utm_source=tortevex&utm_medium=<codename>&utm_campaign=home.
		String defaultCampaignParams = "utm_source%3Dfitifyapps%26utm_medium%3D" + getString(R.string.app_codename) + "%26utm_campaign%3Dhome";
		// A null url means there is no campaign link. The code tries the store app's market URI
		// first, and if starting it throws, for example because no app handles market URIs, it
		// opens a web page instead. isGmsBuild picks which store is used on both paths.
		if (url == null) {
			try {
				if (Utils.isGmsBuild()) {
					openUri("market://details?id=com.fitifyworkouts.bodyweight.workoutapp");
				} else {
					openUri("market://details?id=com.fitifyworkouts.bodyweight.workoutapp.huawei");
				}
			} catch (Exception e) {
				if (Utils.isGmsBuild()) {
					openUri("https://play.google.com/store/apps/details?id=com.fitifyworkouts.bodyweight.workoutapp&referrer=" + defaultCampaignParams);
				} else {
					openUri("https://appgallery.huawei.com/#/app/C" + getString(R.string.huawei_workouts_app_id));
				}
			}
		} else {
			openUri(url);
		}
	}

	/**
	 * startActivity throws ActivityNotFoundException when nothing handles the URI. The market
	 * branch relies on that to reach its web fallback.
	 */
	private void openUri(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	@Override
	public void onPromoHide() {
		// Only premium users can dismiss the promo; other users are sent to the purchase screen
		// instead.
		if (mPremiumHelper.hasPremium()) {
			mPreferenceUtils.hidePromo();
			// the promo is the last item
			int position = mAdapter.getItemCount() - 1;
			// The position is taken before the flag is cleared, because getItemCount drops by one
			// once the promo is hidden. For example, 5 sets give position 5.
			mAdapter.setPromoVisible(false);
			mAdapter.notifyItemRemoved(position);
		} else {
			startPremiumActivity();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_PREMIUM:
				// Any other result code, such as a cancel, leaves the adapter unchanged.
				if (Activity.RESULT_OK == resultCode) {
					// host activity must be MainActivity
					((MainActivity) getActivity()).onPremiumPurchase();
					mAdapter.setPremium(true);
					// A full refresh is used because every premium set's lock and overlay, and the
					// promo badge, may change.
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	public void setPremium(boolean premium) {
		// The host may call this before onViewCreated has built the adapter, and then the call
		// does nothing.
		if (mAdapter != null) {
			mAdapter.setPremium(premium);
			mAdapter.notifyDataSetChanged();
		}
	}

	private void startPremiumActivity() {
		// The purchase activity class comes from Utils, and its RESULT_OK is handled in
		// onActivityResult.
		startActivityForResult(new Intent(getActivity(), Utils.getPremiumPurchaseActivity()), REQUEST_PREMIUM);
	}
}
