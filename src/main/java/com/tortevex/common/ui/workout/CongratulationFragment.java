/*
 * Shows the end-of-workout summary and records the finished workout. onCreate reads the workout
 * from the fragment arguments: an exercise set, a custom workout or a challenge day, and the
 * activity is closed if none is present. It then logs the finish and, on a fresh start with a
 * positive duration, stores a database record, advances challenge progress and, when enabled,
 * inserts a fitness session. onViewCreated fills in the views and wires the share button, the
 * difficulty rating and the cross-promotion pager, which onStart binds to a downloaded app list.
 * The pager's auto-advance runnable is rescheduled on every page change and removed in onDestroy.
 */
package com.tortevex.common.ui.workout;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortevex.common.R;
import com.tortevex.common.data.App;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.GoogleFitHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CongratulationFragment extends Fragment {
	/**
	 * Argument keys read in onCreate; the exercise set, custom workout and challenge arrive as
	 * Serializable extras, and duration is the workout length in minutes as shown and shared.
	 */
	public static final String ARG_EXERCISE_SET = "exercise_set";
	public static final String ARG_CUSTOM_WORKOUT = "custom_workout";
	public static final String ARG_DURATION = "duration";
	public static final String ARG_TTS_ENABLED = "tts_enabled";
	public static final String ARG_CHALLENGE = "challenge";
	public static final String ARG_CHALLENGE_DAY = "challenge_day";
	private static final String APPS_JSON_URL = "https://apps.example/api/apps_v2.json";
	private static final String WORKOUTS_APP_PACKAGE_ID = "com.fitifyworkouts.bodyweight.workoutapp";
	/**
	 * Milliseconds the pager waits before auto-advancing, passed to postDelayed in
	 * startPagerAnimation.
	 */
	private static final int PAGER_ANIMATION_DELAY = 5000;

	private TextToSpeech mTextToSpeech;
	private ExerciseSet mExerciseSet;
	private CustomWorkout mCustomWorkout;
	private int mDuration;
	private boolean mTtsEnabled;
	private Challenge mChallenge;
	private int mChallengeDay;
	/**
	 * Moves the pager one page forward and wraps through the modulo; with 4 pages, page 3 goes to
	 * (3 + 1) % 4 = 0.
	 */
	private Runnable mNextPageRunnable = new Runnable() {
		@Override
		public void run() {
			if (mViewPager != null) {
				int i = (mViewPager.getCurrentItem() + 1) % mAdapter.getCount();
				mViewPager.setCurrentItem(i, true);
			}
		}
	};
	private List<App> mApps = new ArrayList<>();
	private AppsPagerAdapter mAdapter;
	private FirebaseAnalytics mFirebaseAnalytics;
	private DatabaseHelper mDatabaseHelper;
	private BasePremiumHelper mPremiumHelper;
	private PreferenceUtils mPreferenceUtils;
	private ViewPager mViewPager;
	private ExerciseRepository mExerciseRepository;
	/**
	 * Skill for mExerciseSet as it was before any rating on this screen; each rating first resets
	 * the stored skill to this base.
	 */
	private int mSkill;
	/**
	 * Last rating chosen; onViewCreated pushes it back into a recreated rating view.
	 */
	private int mDifficultyRating;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments there is nothing to summarize, so the host activity is closed.
		if (getArguments() == null) {
			getActivity().finish();
			return;
		}
		// The instance is kept across configuration changes, so fields such as mApps survive and
		// onStart can rebind an already fetched list.
		setRetainInstance(true);
		mExerciseSet = (ExerciseSet) getArguments().getSerializable(ARG_EXERCISE_SET);
		mCustomWorkout = (CustomWorkout) getArguments().getSerializable(ARG_CUSTOM_WORKOUT);
		mDuration = getArguments().getInt(ARG_DURATION);
		mTtsEnabled = getArguments().getBoolean(ARG_TTS_ENABLED);
		mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
		mChallengeDay = getArguments().getInt(ARG_CHALLENGE_DAY);

		// Under tests the duration is forced to a positive value, so the storing branch below
		// runs.
		if (Utils.isRunningTest()) {
			mDuration = 5;
		}

		// At least one workout source must be present for the title, image and record.
		if (mExerciseSet == null && mCustomWorkout == null && mChallenge == null) {
			getActivity().finish();
			return;
		}
		if (mTtsEnabled) {
			initTextToSpeech();
		}
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
		mDatabaseHelper = DatabaseHelper.getInstance(getContext());
		mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
		mPreferenceUtils = new PreferenceUtils(getContext());
		mExerciseRepository = ExerciseRepository.getInstance(getContext());
		// After a restore the stored skill may already hold a rating, so the saved base is used.
		if (mExerciseSet != null) {
			mSkill = savedInstanceState != null ? savedInstanceState.getInt("skill")
					: mPreferenceUtils.getSkill(mExerciseSet.getId());
		}

		// Logging and the workout counter run on every onCreate. Storage is limited to
		// savedInstanceState == null, so a restored fragment does not store the same workout
		// twice.
		logWorkoutFinished();
		new PreferenceUtils(getContext()).incrementWorkoutCount();
		// A zero duration, which getInt returns when the argument is absent, skips all storage.
		if (mDuration > 0 && savedInstanceState == null) {
			storeWorkoutRecord(mExerciseSet, mCustomWorkout, mChallenge, mChallengeDay, mDuration);
			if (mChallenge != null) {
				storeChallengeProgress(mChallenge, mChallengeDay);
			}
			if (mPreferenceUtils.isGoogleFitEnabled()) {
				GoogleFitHelper googleFitHelper = new GoogleFitHelper(requireContext());
				googleFitHelper.insertSession(
						getWorkoutTitle(),
						mDuration,
						mExerciseRepository.getGoogleFitActivity());
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_congratulation, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ImageView iv = view.findViewById(R.id.image);
		TextView congrats = view.findViewById(R.id.congrats);
		TextView setTitle = view.findViewById(R.id.set_title);
		TextView calories = view.findViewById(R.id.calories);
		TextView duration = view.findViewById(R.id.duration);
		View banner = view.findViewById(R.id.banner);
		mViewPager = view.findViewById(R.id.pager);
		DifficultyRatingView difficultyRatingView = view.findViewById(R.id.difficulty_rating);

		// set image and title
		if (mExerciseSet != null) {
			iv.setImageResource(mExerciseSet.getImage());
			setTitle.setText(mExerciseSet.getTitle());
		} else if (mCustomWorkout != null) {
			iv.setImageResource(R.drawable.wsetimg_custom);
			setTitle.setText(mCustomWorkout.title);
		} else if (mChallenge != null) {
			iv.setImageResource(mChallenge.image);
			setTitle.setText(getString(mChallenge.title) + " – "
					+ getString(R.string.day_x, mChallengeDay));
		}
		// hide congrats view on small screens
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Screen height in dp is pixels divided by density. For example, 1280 px at density 2.0
		// gives 640 dp and the congrats text stays; below 360 dp it is removed from layout.
		float height = displayMetrics.heightPixels / displayMetrics.density;
		if (congrats != null) {
			congrats.setVisibility(height >= 360 ? View.VISIBLE : View.GONE);
		}

		calories.setText(getString(R.string.x_calories, getCaloriesCount()));
		duration.setText(getString(R.string.x_minutes, mDuration));

		Button restart = view.findViewById(R.id.btn_menu);
		Button share = view.findViewById(R.id.btn_share);

		// handle clicks
		if (restart != null) {
			restart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
		if (share != null) {
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shareWorkout();
				}
			});
		}
		if (difficultyRatingView != null) {
			// onChange does not fire here; only user changes reach handleDifficultyRatingChange.
			difficultyRatingView.setRating(mDifficultyRating);
			// handleDifficultyRatingChange uses mExerciseSet, so the view is hidden for custom
			// workouts and challenges.
			difficultyRatingView.setVisibility(mExerciseSet != null && mExerciseSet.isDifficultySupported() ? View.VISIBLE : View.GONE);
			difficultyRatingView.setOnRatingChangeListener(new DifficultyRatingView.OnRatingChangeListener() {
				@Override
				public void onChange(int rating) {
					mDifficultyRating = rating;
					handleDifficultyRatingChange(rating);
				}
			});
		}

		if (mViewPager != null) {
			mAdapter = new AppsPagerAdapter();
			mAdapter.setOnItemClickListener(new AppsPagerAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(App app) {
					logAppClick(app);
					// Play-services builds open the store page of the clicked app. Other builds
					// open one fixed gallery listing whichever app was clicked.
					if (Utils.isGmsBuild()) {
						startGooglePlayActivity(app.packageName);
					} else {
						startAppGalleryActivity();
					}
				}

				@Override
				public void onFacebookClick() {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/"));
					startActivity(intent);
					logSocialClick("Facebook");
				}

				@Override
				public void onInstagramClick() {
					Intent intent = newInstagramProfileIntent(getContext().getPackageManager(), "https://www.instagram.com/exampleapp/");
					startActivity(intent);
					logSocialClick("Instagram");
				}

				@Override
				public void onTwitterClick() {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApps"));
					startActivity(intent);
					logSocialClick("Twitter");
				}
			});
			// Every page selection, whether swiped or automatic, restarts the timer, so a manual
			// swipe delays the next automatic move by a full PAGER_ANIMATION_DELAY.
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					startPagerAnimation();
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}

		if (banner != null) {
			boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			boolean testing = Utils.isRunningTest();
			// The banner is hidden in tests and in landscape.
			banner.setVisibility(testing || isLandscape ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// mApps is empty on the first start and after a failed or empty fetch, so the list is
		// requested again; otherwise the retained list is bound at once.
		if (mApps.size() == 0) {
			fetchApps();
		} else {
			setAdapter();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// A restored onCreate reads this base back instead of the stored skill, which a rating may
		// already have changed.
		outState.putInt("skill", mSkill);
		outState.putInt("difficulty_rating", mDifficultyRating);
	}

	@Override
	public void onDestroy() {
		if (mTextToSpeech != null) {
			try {
				// shutdown can throw if the engine is in a bad state; it is caught so onDestroy
				// still reaches super.
				mTextToSpeech.shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mViewPager != null) {
			// Removes a pending auto-advance so the runnable does not fire after the fragment is
			// gone.
			mViewPager.removeCallbacks(mNextPageRunnable);
		}
		super.onDestroy();
	}

	private void initTextToSpeech() {
		mTextToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The null check covers a callback that arrives before the constructor's result is
				// assigned to mTextToSpeech.
				if (status == TextToSpeech.SUCCESS && mTextToSpeech != null) {
					Locale loc = Utils.getTextToSpeechLanguage(getContext());
					String phrase;
					// fall back to English unless the language is available, with or without its
					// country
					if (mTextToSpeech.isLanguageAvailable(loc) >= TextToSpeech.LANG_AVAILABLE) {
						phrase = getString(R.string.tts_congrats);
					} else {
						loc = Locale.ENGLISH;
						// The phrase is also taken from English resources, so the text matches the
						// English voice.
						phrase = Utils.getEnglishString(getContext(), R.string.tts_congrats);
					}
					// A failing setLanguage is logged, and the phrase is still spoken with the
					// engine's current language.
					try {
						mTextToSpeech.setLanguage(loc);
					} catch (Exception e) {
						e.printStackTrace();
					}
					mTextToSpeech.speak(phrase, TextToSpeech.QUEUE_ADD, null);
				}
			}
		});
	}

	private int getCaloriesCount() {
		float weightKg = PreferenceUtils.getWeight(getContext());
		float calorieCoef = mExerciseSet != null ? mExerciseSet.getCalorieCoef() : 1f;
		// Calories are weight × 0.07 × 2 × minutes × coefficient, truncated to int. At 70 kg, 30
		// minutes and coefficient 1.0 this is 70 × 0.14 × 30 = 294. Custom workouts and challenges
		// use a coefficient of 1.
		return (int) (weightKg * 0.07 * 2 * mDuration * calorieCoef);
	}

	private void startWorkoutActivity() {
		Intent intent = new Intent(getActivity(), WorkoutActivity.class);
		intent.putExtra(ARG_EXERCISE_SET, mExerciseSet);
		intent.putExtra(ARG_CUSTOM_WORKOUT, mCustomWorkout);
		intent.putExtra(ARG_DURATION, mDuration);
		startActivity(intent);
		getActivity().finish();
	}

	private void shareWorkout() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		final String title = getWorkoutTitle();
		final String appName = getString(R.string.apps_app_name);
		// The share text joins duration, localized title, app name and share link into one
		// plain-text message for the system chooser.
		sendIntent.putExtra(Intent.EXTRA_TEXT, "I just completed " + mDuration + " minutes of " + title +
				" Workout with " + appName + " by @ExampleApps " + getShareUrl());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);

		Bundle bundle = new Bundle();
		// Analytics gets only the share event type, not the text.
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Workout Summary");
		FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SHARE, bundle);
	}

	private void logWorkoutFinished() {
		Bundle bundle = new Bundle();
		bundle.putString("workout_title", getLogWorkoutTitle());
		bundle.putInt("workout_duration", mDuration);
		bundle.putBoolean("premium", mPremiumHelper.hasPremium());
		mFirebaseAnalytics.logEvent("finish_workout", bundle);
	}

	private void logSocialClick(String name) {
		Bundle bundle = new Bundle();
		bundle.putString("network", name);
		bundle.putBoolean("premium", mPremiumHelper.hasPremium());
		mFirebaseAnalytics.logEvent("click_social_icon", bundle);
	}

	private void logAppClick(App app) {
		Bundle bundle = new Bundle();
		bundle.putString("title", app.title);
		bundle.putBoolean("premium", mPremiumHelper.hasPremium());
		mFirebaseAnalytics.logEvent("click_cross_sell", bundle);
	}

	private void storeWorkoutRecord(ExerciseSet exerciseSet, CustomWorkout customWorkout, Challenge challenge, int challengeDay, int duration) {
		ContentValues contentValues = new ContentValues();
		// Milliseconds since the epoch at the moment of storing.
		contentValues.put("datetime", new Date().getTime());
		if (exerciseSet != null) {
			// Resource entry names are stored instead of numeric ids, because ids can change
			// between builds while names stay stable.
			contentValues.put("titleRes", getResources().getResourceEntryName(exerciseSet.getTitle()));
			contentValues.put("imageRes", getResources().getResourceEntryName(exerciseSet.getImage()));
		} else if (customWorkout != null) {
			// A custom workout has no title resource, so an empty titleRes is stored and its
			// literal title goes in the title column.
			contentValues.put("titleRes", "");
			contentValues.put("title", customWorkout.title);
			contentValues.put("imageRes", getResources().getResourceEntryName(R.drawable.wsetimg_custom));
		} else if (challenge != null) {
			contentValues.put("titleRes", getResources().getResourceEntryName(challenge.title));
			contentValues.put("imageRes", getResources().getResourceEntryName(challenge.image));
		}
		contentValues.put("duration", duration);
		contentValues.put("calories", getCaloriesCount());
		// The insert runs off the main thread; contentValues is fully built before the task
		// starts.
		AsyncTask.execute(() -> {
			long id = mDatabaseHelper.getWritableDatabase().insert("workout_records", null, contentValues);
			Log.d("CongratulationsFragment", "workout record inserted: " + id);
		});
	}

	private void storeChallengeProgress(Challenge challenge, int day) {
		int progress = mPreferenceUtils.getChallengeProgress(challenge.id);
		// Progress advances only when this day directly follows it. Progress 4 with day 5 becomes
		// 5, while replaying day 3 or jumping to day 7 leaves it at 4.
		if (progress == day - 1) {
			mPreferenceUtils.setChallengeProgress(challenge.id, day);
		}
	}

	private String getWorkoutTitle() {
		// Priority is custom workout, then exercise set, then challenge; onCreate guarantees one
		// is set, so null is not reached during normal display.
		return mCustomWorkout != null ? mCustomWorkout.title :
				mExerciseSet != null ? getResources().getString(mExerciseSet.getTitle()) :
						mChallenge != null ? getResources().getString(mChallenge.title) : null;
	}

	private String getLogWorkoutTitle() {
		// English titles keep analytics events grouped the same way whatever the device language.
		return mCustomWorkout != null ? "Custom Workout" :
				mExerciseSet != null ? Utils.getEnglishString(getContext(), mExerciseSet.getTitle()) :
						mChallenge != null ? Utils.getEnglishString(getContext(), mChallenge.title) : null;
	}

	/**
	 * When the app with that package is installed, the profile opens inside it using the URL's
	 * last path segment: a URL ending in /name/ loses its trailing slash and yields name. If the
	 * package is absent, getPackageInfo throws NameNotFoundException, which falls through to a
	 * plain view intent for the URL.
	 */
	public static Intent newInstagramProfileIntent(PackageManager pm, String url) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			if (pm.getPackageInfo("com.instagram.android", 0) != null) {
				if (url.endsWith("/")) {
					url = url.substring(0, url.length() - 1);
				}
				final String username = url.substring(url.lastIndexOf("/") + 1);
				intent.setData(Uri.parse("http://instagram.com/_u/" + username));
				intent.setPackage("com.instagram.android");
				return intent;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		intent.setData(Uri.parse(url));
		return intent;
	}

	private void startAppGalleryActivity() {
		String appId = getString(R.string.huawei_workouts_app_id);
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://appgallery.huawei.com/#/app/C" + appId));
		startActivity(intent);
	}

	private void startGooglePlayActivity(String packageName) {
		// The referrer is pre-encoded (%3D for '=', %26 for '&'), so its own key-value pairs stay
		// inside the single referrer query parameter.
		String referrerValue = "utm_source%3Dexampleapps%26utm_medium%3D" + getString(R.string.app_codename) + "%26utm_campaign%3Dcongrats";
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer="
						+ referrerValue));
		startActivity(intent);
	}

	private String getShareUrl() {
		return "https://apps.example";
	}

	private void startPagerAnimation() {
		// Removing before posting keeps at most one pending advance, so repeated calls never stack
		// timers.
		mViewPager.removeCallbacks(mNextPageRunnable);
		mViewPager.postDelayed(mNextPageRunnable, PAGER_ANIMATION_DELAY);
	}

	private void fetchApps() {
		// enqueue runs the request asynchronously; both callbacks run on an OkHttp thread, not the
		// main thread.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(APPS_JSON_URL).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				e.printStackTrace();
				// Without the app list the pager still shows its social page.
				if (mViewPager != null) {
					mViewPager.post(() -> setAdapter());
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Runs on the OkHttp worker thread. It closes the response and stops if the fragment
				// has lost its context or view, and it hands the adapter update to the main thread
				// through mViewPager.post.
				if (getContext() == null || mViewPager == null) {
					response.close();
					return;
				}
				// string() reads the whole body and closes it, so no separate close is needed on
				// this path.
				String body = response.body().string();
				List<App> apps = parseAppsResponse(body);
				// Non-Play builds keep only the entry whose package is WORKOUTS_APP_PACKAGE_ID,
				// matching the single gallery listing opened on click.
				if (Utils.isGmsBuild()) {
					mApps = apps;
				} else {
					List<App> huaweiApps = new ArrayList<>();
					for (App app : apps) {
						if (app.packageName.equals(WORKOUTS_APP_PACKAGE_ID)) {
							huaweiApps.add(app);
						}
					}
					mApps = huaweiApps;
				}
				mViewPager.post(new Runnable() {
					@Override
					public void run() {
						setAdapter();
					}
				});
			}
		});
	}

	@VisibleForTesting
	final List<App> parseAppsResponse(String response) {
		List<App> apps = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray appsArray = jsonObject.getJSONArray("apps");
			for (int i = 0; i < appsArray.length(); i++) {
				App app = new App();
				JSONObject appJson = appsArray.getJSONObject(i);
				app.title = appJson.getString("title");
				app.subtitle = appJson.getString("subtitle");
				app.icon = appJson.getString("icon");
				app.packageName = appJson.getString("packageName");
				if (!app.packageName.equals(getContext().getPackageName())) {
					apps.add(app);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return apps;
	}

	private void setAdapter() {
		// mAdapter is created in onViewCreated whenever mViewPager is found, so this guard also
		// covers the adapter. setData runs before setAdapter, so the pager reads the new list when
		// it attaches.
		if (mViewPager != null) {
			mAdapter.setData(mApps);
			mViewPager.setAdapter(mAdapter);
			startPagerAnimation();
		}
	}

	private void handleDifficultyRatingChange(int rating) {
		// A rating maps to a skill change of 3 − rating: rating 1 gives +2, rating 3 gives 0 and
		// rating 5 gives −2. The sign picks the message: negative means easier, positive harder,
		// zero same.
		int difficultyChange = -rating + 3;
		// Resetting the stored skill to the pre-rating base first means each new rating applies to
		// the original skill, not on top of an earlier rating made on this screen.
		mPreferenceUtils.setSkill(mExerciseSet.getId(), mSkill);
		int updatedSkill = mPreferenceUtils.updateSkill(mExerciseSet.getId(), difficultyChange);
		int messageResId = difficultyChange < 0 ? R.string.difficulty_msg_easier
				: difficultyChange > 0 ? R.string.difficulty_msg_harder : R.string.difficulty_msg_same;
		Snackbar.make(getView(), messageResId, Snackbar.LENGTH_LONG).show();
		Bundle bundle = new Bundle();
		bundle.putInt("rating", rating);
		// The analytics event records both the base skill and the result of updateSkill, so each
		// rating's effect can be compared.
		bundle.putInt("original_skill", mSkill);
		bundle.putInt("updated_skill", updatedSkill);
		mFirebaseAnalytics.logEvent("rate_difficulty", bundle);
	}
}
